/*
 * Builds a new JoinUsPresenter on each get call, taking the repository from the injected provider
 * at that moment. The constructor is private, so create is the only way to obtain a factory.
 */
package com.lorrorix.travel.ui.user.join;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.lorrorix.travel.data.api.UserRepository;

public final class JoinUsPresenter_Factory implements Factory<JoinUsPresenter> {
  private final Provider<UserRepository> repositoryProvider;

  private JoinUsPresenter_Factory(Provider<UserRepository> repositoryProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider surfaces at the
    // first get.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public JoinUsPresenter get() {
    return new JoinUsPresenter(repositoryProvider.get());
  }

  public static Factory<JoinUsPresenter> create(Provider<UserRepository> repositoryProvider) {
    return new JoinUsPresenter_Factory(repositoryProvider);
  }
}
