/*
 * Fills TaxiRepository's package-private gson field after construction; TaxiRepository_Factory
 * calls injectMembers on each new repository, and whether repositories share one Gson depends on
 * how the provider is scoped.
 */
package com.lorrorix.travel.data.remote;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets TaxiRepository's gson field. Each injection asks the provider again.
 */
public final class TaxiRepository_MembersInjector implements MembersInjector<TaxiRepository> {
  private final Provider<Gson> gsonProvider;

  private TaxiRepository_MembersInjector(Provider<Gson> gsonProvider) {
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<TaxiRepository> injectGson(Provider<Gson> gsonProvider) {
    return new TaxiRepository_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(TaxiRepository instance) {
    // A null instance fails here with a descriptive exception instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gson = gsonProvider.get();
  }
}
