/*
 * Dagger members injector for TaxiOrderPresenter. It holds a provider of the order repository and,
 * on injectMembers, sets the presenter's repository field from it.
 */
package com.lorrorix.travel.ui.sliding.taxi;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.lorrorix.travel.data.api.TaxiOrderManager;

public final class TaxiOrderPresenterInjector implements MembersInjector<TaxiOrderPresenter> {
  private final Provider<TaxiOrderManager> repositoryProvider;

  @Override
  public final void injectMembers(TaxiOrderPresenter instance) {
    injectRepository(instance);
  }

  private TaxiOrderPresenterInjector(Provider<TaxiOrderManager> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<TaxiOrderPresenter> create(Provider<TaxiOrderManager> repositoryProvider) {
    return new TaxiOrderPresenterInjector(repositoryProvider);
  }

  private void injectRepository(TaxiOrderPresenter instance) {
    // A null presenter is rejected before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes the repository from the provider's get.
    instance.repository = this.repositoryProvider.get();
  }
}
