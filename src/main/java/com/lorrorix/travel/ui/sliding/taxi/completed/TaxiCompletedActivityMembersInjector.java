/*
 * Dagger members injector that fills TaxiCompletedActivity.state with whatever the given Provider
 * returns; injectMembers delegates to injectActivity, which rejects a null activity.
 */
package com.lorrorix.travel.ui.sliding.taxi.completed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaxiCompletedActivityMembersInjector implements MembersInjector<TaxiCompletedActivity> {
  private final Provider<TaxiCompletedState> provider;

  @Override
  public final void injectMembers(TaxiCompletedActivity instance) {
    injectActivity(instance);
  }

  private TaxiCompletedActivityMembersInjector(Provider<TaxiCompletedState> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<TaxiCompletedActivity> create(
      Provider<TaxiCompletedState> provider) {
    return new TaxiCompletedActivityMembersInjector(provider);
  }

  private void injectActivity(TaxiCompletedActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on every injection, so with TaxiCompletedStateFactory each activity gets its own
    // new state.
    instance.state = provider.get();
  }
}
