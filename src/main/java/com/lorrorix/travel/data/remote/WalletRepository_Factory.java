/*
 * Supplies WalletRepository instances to the Dagger graph: create() stores the two providers, and
 * each get() asks both, so the repository receives its service and the Gson it uses to unpack
 * replies.
 */
package com.lorrorix.travel.data.remote;

import com.google.gson.Gson;
import com.lorrorix.travel.data.restful.WalletService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new WalletRepository from the service and Gson providers on every get().
 */
public final class WalletRepository_Factory implements Factory<WalletRepository> {
  private final Provider<WalletService> walletServiceProvider;

  private final Provider<Gson> gsonProvider;

  private WalletRepository_Factory(
      Provider<WalletService> walletServiceProvider, Provider<Gson> gsonProvider) {
    assert walletServiceProvider != null;
    this.walletServiceProvider = walletServiceProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public WalletRepository get() {
    // Both providers are asked again on every call, in constructor-argument order, so whether
    // instances share a service or Gson depends on the providers' scope.
    return new WalletRepository(walletServiceProvider.get(), gsonProvider.get());
  }

  public static Factory<WalletRepository> create(
      Provider<WalletService> walletServiceProvider, Provider<Gson> gsonProvider) {
    return new WalletRepository_Factory(walletServiceProvider, gsonProvider);
  }
}
