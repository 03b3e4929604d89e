package com.lorrorix.travel.ui.sliding.wallet.withdraw;

import com.lorrorix.travel.data.api.AlipayAuthClient;
import com.lorrorix.travel.util.RxBus;

/**
 * Each a() call builds a new WithdrawViewModel from the client and RxBus providers, then returns
 * what a.a.c_2.a gives for it together with accountProvider.
 */
public final class WithdrawFactory implements a.a.b_2<WithdrawViewModel> {
  private final a.a_2<WithdrawViewModel> accountProvider;
  private final javax.a.a_2<AlipayAuthClient> walletServiceProvider;
  private final javax.a.a_2<RxBus> utilProvider;

  /**
   * The null checks are asserts, so when assertions are off a null provider is only noticed once
   * a() uses it.
   */
  private WithdrawFactory(a.a_2<WithdrawViewModel> accountProvider, javax.a.a_2<AlipayAuthClient> walletServiceProvider, javax.a.a_2<RxBus> utilProvider) {  
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert walletServiceProvider != null;
    this.walletServiceProvider = walletServiceProvider;
    assert utilProvider != null;
    this.utilProvider = utilProvider;
  }

  @Override
  public WithdrawViewModel a() {    return a.a.c_2.a(accountProvider, new WithdrawViewModel(walletServiceProvider.a(), utilProvider.a()));
  }

  public static a.a.b_2<WithdrawViewModel> create(a.a_2<WithdrawViewModel> accountProvider, javax.a.a_2<AlipayAuthClient> walletServiceProvider, javax.a.a_2<RxBus> utilProvider) {  return new WithdrawFactory(accountProvider, walletServiceProvider, utilProvider);
  }
}
