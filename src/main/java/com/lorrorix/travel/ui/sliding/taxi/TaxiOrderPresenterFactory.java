/*
 * Dagger factory for the presenter. Each get creates a new TaxiOrderPresenter and runs the stored
 * members injector on it to fill its repository.
 */
package com.lorrorix.travel.ui.sliding.taxi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TaxiOrderPresenterFactory implements Factory<TaxiOrderPresenter> {
  private final MembersInjector<TaxiOrderPresenter> presenterProvider;

  @Override
  public final TaxiOrderPresenter get() {
    return createPresenter();
  }

  private TaxiOrderPresenterFactory(MembersInjector<TaxiOrderPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  private TaxiOrderPresenter createPresenter() {
    // injectMembers runs the injector on the new instance and returns that same instance.
    return MembersInjectors.injectMembers(presenterProvider, new TaxiOrderPresenter());
  }

  public static Factory<TaxiOrderPresenter> create(MembersInjector<TaxiOrderPresenter> presenterProvider) {
    return new TaxiOrderPresenterFactory(presenterProvider);
  }
}
