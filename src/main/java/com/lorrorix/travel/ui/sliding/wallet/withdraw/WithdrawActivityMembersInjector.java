/*
 * Dagger members injector that fills a WithdrawAccountFragment's viewModel field from the
 * WithdrawViewModel provider and its navigator field from the RxBus provider.
 */
package com.lorrorix.travel.ui.sliding.wallet.withdraw;

import com.lorrorix.travel.util.RxBus;

public final class WithdrawActivityMembersInjector implements dagger.MembersInjector<WithdrawAccountFragment> {
  private final javax.inject.Provider<WithdrawViewModel> serviceProvider;
  private final javax.inject.Provider<RxBus> managerProvider;

  private WithdrawActivityMembersInjector(javax.inject.Provider<WithdrawViewModel> serviceProvider, javax.inject.Provider<RxBus> managerProvider) {  
    // These asserts only run with assertions enabled; otherwise a null provider surfaces as a
    // NullPointerException inside injectMembers.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  public static dagger.MembersInjector<WithdrawAccountFragment> create(javax.inject.Provider<WithdrawViewModel> serviceProvider, javax.inject.Provider<RxBus> managerProvider) {  return new WithdrawActivityMembersInjector(serviceProvider, managerProvider);
  }

  @Override
  public void injectMembers(WithdrawAccountFragment instance) {  if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both providers are asked again on every injection, so whether fragments share instances
    // depends on how the providers are scoped.
    instance.viewModel = serviceProvider.get();
    instance.navigator = managerProvider.get();
  }


}
