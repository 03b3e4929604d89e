/*
 * Dagger injector that fills LoginActivity.viewModel from a provider. The untyped injectMembers
 * casts its argument and delegates to the typed one, which rejects a null target.
 */
package com.lorrorix.travel.ui.user.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivityMembersInjector implements MembersInjector {
  private final Provider<LoginViewModel> viewModelProvider;

  @Override
  public final void injectMembers(Object p0) {
    injectMembers((LoginActivity) p0);
  }

  private LoginActivityMembersInjector(Provider<LoginViewModel> viewModelProvider) {
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<LoginViewModel> viewModelProvider) {
    return new LoginActivityMembersInjector(viewModelProvider);
  }

  private void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so the provider decides whether activities share one
    // view model.
    instance.viewModel = viewModelProvider.get();
  }

}
