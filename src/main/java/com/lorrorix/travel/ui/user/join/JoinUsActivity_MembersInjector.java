/*
 * Fills the presenter field of a JoinUsActivity from a provider. create wraps the provider, and
 * each injectMembers call asks it for a presenter, so whether instances are shared depends on that
 * provider.
 */
package com.lorrorix.travel.ui.user.join;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JoinUsActivity_MembersInjector implements MembersInjector<JoinUsActivity> {
  private final Provider<JoinUsPresenter> presenterProvider;

  private JoinUsActivity_MembersInjector(Provider<JoinUsPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(JoinUsActivity instance) {
    // A null activity fails at once with NullPointerException instead of leaving the field unset.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

    public static MembersInjector<JoinUsActivity> create(Provider<JoinUsPresenter> presenterProvider) {
    return new JoinUsActivity_MembersInjector(presenterProvider);
  }
}
