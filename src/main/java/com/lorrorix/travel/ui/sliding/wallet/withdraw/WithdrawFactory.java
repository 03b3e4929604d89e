package com.lorrorix.travel.ui.sliding.wallet.withdraw;

import com.lorrorix.travel.data.api.AlipayAuthClient;
import com.lorrorix.travel.util.RxBus;

/**
 * Each get() call builds a new WithdrawViewModel from the client and RxBus providers, then returns
 * what MembersInjectors.injectMembers gives for it together with accountProvider.
 */
public final class WithdrawFactory implements dagger.internal.Factory<WithdrawViewModel> {
  private final dagger.MembersInjector<WithdrawViewModel> accountProvider;
  private final javax.inject.Provider<AlipayAuthClient> walletServiceProvider;
  private final javax.inject.Provider<RxBus> utilProvider;

  /**
   * The null checks are asserts, so when assertions are off a null provider is only noticed once
   * get() uses it.
   */
  private WithdrawFactory(dagger.MembersInjector<WithdrawViewModel> accountProvider, javax.inject.Provider<AlipayAuthClient> walletServiceProvider, javax.inject.Provider<RxBus> utilProvider) {  
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert walletServiceProvider != null;
    this.walletServiceProvider = walletServiceProvider;
    assert utilProvider != null;
    this.utilProvider = utilProvider;
  }

  @Override
  public WithdrawViewModel get() {    return dagger.internal.MembersInjectors.injectMembers(accountProvider, new WithdrawViewModel(walletServiceProvider.get(), utilProvider.get()));
  }

  public static dagger.internal.Factory<WithdrawViewModel> create(dagger.MembersInjector<WithdrawViewModel> accountProvider, javax.inject.Provider<AlipayAuthClient> walletServiceProvider, javax.inject.Provider<RxBus> utilProvider) {  return new WithdrawFactory(accountProvider, walletServiceProvider, utilProvider);
  }
}
