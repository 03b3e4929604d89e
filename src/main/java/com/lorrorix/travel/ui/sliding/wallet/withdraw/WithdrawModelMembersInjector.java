package com.lorrorix.travel.ui.sliding.wallet.withdraw;

import com.lorrorix.travel.data.api.AlipayAuthClient;

public final class WithdrawModelMembersInjector implements a.a_2<WithdrawViewModel> {
  private final javax.a.a_2<com.google.gson.f> gsonProvider;
  private final javax.a.a_2<AlipayAuthClient> dataProvider;

  private WithdrawModelMembersInjector(javax.a.a_2<com.google.gson.f> gsonProvider, javax.a.a_2<AlipayAuthClient> dataProvider) {  
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public static a.a_2<WithdrawViewModel> create(javax.a.a_2<com.google.gson.f> gsonProvider, javax.a.a_2<AlipayAuthClient> dataProvider) {  return new WithdrawModelMembersInjector(gsonProvider, dataProvider);
  }

  /**
   * Sets gson and walletManager on an existing WithdrawViewModel; a null instance throws instead
   * of being skipped.
   */
  @Override
  public void a(WithdrawViewModel instance) {  if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gson = gsonProvider.a();
    instance.walletManager = dataProvider.a();
  }


}
