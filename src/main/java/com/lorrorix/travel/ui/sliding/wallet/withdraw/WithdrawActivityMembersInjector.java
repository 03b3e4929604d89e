package com.lorrorix.travel.ui.sliding.wallet.withdraw;

import com.lorrorix.travel.util.RxBus;

/**
 * Fills viewModel and navigator of a WithdrawAccountFragment from the two providers given to
 * create.
 */
public final class WithdrawActivityMembersInjector implements a.a_2<WithdrawAccountFragment> {
  private final javax.a.a_2<WithdrawViewModel> serviceProvider;
  private final javax.a.a_2<RxBus> managerProvider;

  private WithdrawActivityMembersInjector(javax.a.a_2<WithdrawViewModel> serviceProvider, javax.a.a_2<RxBus> managerProvider) {  
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  public static a.a_2<WithdrawAccountFragment> create(javax.a.a_2<WithdrawViewModel> serviceProvider, javax.a.a_2<RxBus> managerProvider) {  return new WithdrawActivityMembersInjector(serviceProvider, managerProvider);
  }

  /**
   * Null is rejected with NullPointerException here; the constructor's asserts only run when Java
   * assertions are enabled.
   */
  @Override
  public void a(WithdrawAccountFragment instance) {  if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = serviceProvider.a();
    instance.navigator = managerProvider.a();
  }


}
