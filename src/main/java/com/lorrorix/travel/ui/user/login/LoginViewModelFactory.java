/*
 * Dagger factory that builds a new LoginViewModel on every get, passing it the repository the
 * provider returns at that moment.
 */
package com.lorrorix.travel.ui.user.login;

import com.lorrorix.travel.data.api.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModelFactory implements Factory {
  private final Provider<UserRepository> repositoryProvider;

  @Override
  public final Object get() {
    return createViewModel();
  }

  /**
   * A null provider only fails this assertion when assertions are enabled.
   */
  private LoginViewModelFactory(Provider<UserRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  private LoginViewModel createViewModel() {
    return new LoginViewModel(this.repositoryProvider.get());
  }

  public static Factory<LoginViewModel> create(Provider<UserRepository> repositoryProvider) {
    return new LoginViewModelFactory(repositoryProvider);
  }
}
