/*
 * A Dagger members injector for TaxiOrderActivity. Create wraps a presenter provider, and
 * injectMembers sets the activity's presenter field from it.
 */
package com.lorrorix.travel.ui.sliding.taxi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaxiOrderActivityInjector implements MembersInjector<TaxiOrderActivity> {
  private final Provider<TaxiOrderPresenter> presenterProvider;

  @Override
  public final void injectMembers(TaxiOrderActivity instance) {
    injectPresenter(instance);
  }

  private TaxiOrderActivityInjector(Provider<TaxiOrderPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TaxiOrderActivity> create(Provider<TaxiOrderPresenter> presenterProvider) {
    return new TaxiOrderActivityInjector(presenterProvider);
  }

  private void injectPresenter(TaxiOrderActivity instance) {
    // A null activity is rejected with NullPointerException before anything is read from the
    // provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection gets its presenter from the provider's get.
    instance.presenter = this.presenterProvider.get();
  }
}
