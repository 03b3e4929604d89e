/*
 * Supplies TaxiRepository instances in two steps: the constructor gets a TaxiService from its
 * provider, then the members injector fills the gson field. The order matters, because the list,
 * reason and status parsers read gson and would fail on a repository that skipped injection.
 */
package com.lorrorix.travel.data.remote;

import com.lorrorix.travel.data.restful.TaxiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a TaxiRepository from the service provider, then runs the members injector on it.
 */
public final class TaxiRepository_Factory implements Factory<TaxiRepository> {
  private final MembersInjector<TaxiRepository> taxiRepositoryMembersInjector;

  private final Provider<TaxiService> taxiServiceProvider;

  private TaxiRepository_Factory(
      MembersInjector<TaxiRepository> taxiRepositoryMembersInjector,
      Provider<TaxiService> taxiServiceProvider) {
    assert taxiRepositoryMembersInjector != null;
    this.taxiRepositoryMembersInjector = taxiRepositoryMembersInjector;
    assert taxiServiceProvider != null;
    this.taxiServiceProvider = taxiServiceProvider;
  }

  @Override
  public TaxiRepository get() {
    // injectMembers runs the injector on the new repository and hands back that same instance, so
    // callers only ever receive it with gson already set.
    return MembersInjectors.injectMembers(
        taxiRepositoryMembersInjector, new TaxiRepository(taxiServiceProvider.get()));
  }

  public static Factory<TaxiRepository> create(
      MembersInjector<TaxiRepository> taxiRepositoryMembersInjector,
      Provider<TaxiService> taxiServiceProvider) {
    return new TaxiRepository_Factory(taxiRepositoryMembersInjector, taxiServiceProvider);
  }
}
