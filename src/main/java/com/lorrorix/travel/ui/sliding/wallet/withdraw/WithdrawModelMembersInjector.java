/*
 * Dagger members injector that sets WithdrawViewModel's gson and walletManager fields from a Gson
 * provider and an AlipayAuthClient provider. WithdrawFactory applies it to each view model right
 * after constructing one, so both fields are set only after the constructor has run.
 */
package com.lorrorix.travel.ui.sliding.wallet.withdraw;

import com.lorrorix.travel.data.api.AlipayAuthClient;

public final class WithdrawModelMembersInjector implements dagger.MembersInjector<WithdrawViewModel> {
  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;
  private final javax.inject.Provider<AlipayAuthClient> dataProvider;

  private WithdrawModelMembersInjector(javax.inject.Provider<com.google.gson.Gson> gsonProvider, javax.inject.Provider<AlipayAuthClient> dataProvider) {  
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public static dagger.MembersInjector<WithdrawViewModel> create(javax.inject.Provider<com.google.gson.Gson> gsonProvider, javax.inject.Provider<AlipayAuthClient> dataProvider) {  return new WithdrawModelMembersInjector(gsonProvider, dataProvider);
  }

  @Override
  public void injectMembers(WithdrawViewModel instance) {  if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gson = gsonProvider.get();
    instance.walletManager = dataProvider.get();
  }


}
