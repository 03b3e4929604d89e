/*
 * Dagger factory: create is the only way to get one, since the constructor is private.
 */
package com.lorrorix.travel.data.remote;

import com.lorrorix.travel.data.restful.AccountService;
import com.lorrorix.travel.data.restful.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AccountRepository from the two service providers on every get().
 */
public final class AccountRepository_Factory implements Factory<AccountRepository> {
  private final Provider<AccountService> accountServiceProvider;

  private final Provider<UserService> userServiceProvider;

  private AccountRepository_Factory(
      Provider<AccountService> accountServiceProvider, Provider<UserService> userServiceProvider) {
    // Java assert runs only when assertions are enabled, so a null provider may otherwise go
    // unnoticed until get() calls it.
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public AccountRepository get() {
    // Both providers are asked again on each call, so whether services are shared depends on their
    // own scoping.
    return new AccountRepository(accountServiceProvider.get(), userServiceProvider.get());
  }

  public static Factory<AccountRepository> create(
      Provider<AccountService> accountServiceProvider, Provider<UserService> userServiceProvider) {
    return new AccountRepository_Factory(accountServiceProvider, userServiceProvider);
  }
}
