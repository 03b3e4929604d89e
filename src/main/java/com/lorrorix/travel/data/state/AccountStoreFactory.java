/*
 * Dagger factory that builds a new AccountStore from the database helper and Gson providers on
 * each get call. It keeps no instance of its own, so each get returns a separate store.
 */
package com.lorrorix.travel.data.state;

public final class AccountStoreFactory implements dagger.internal.Factory
{

  private final javax.inject.Provider<com.lorrorix.travel.data.database.DatabaseHelper> dbProviderSupplier;

  private final javax.inject.Provider<com.google.gson.Gson> gsonSupplier;

  private AccountStoreFactory(
      javax.inject.Provider<com.lorrorix.travel.data.database.DatabaseHelper> dbProviderSupplier,
      javax.inject.Provider<com.google.gson.Gson> gsonSupplier )
  {
    // These checks run only when JVM assertions are enabled; otherwise a null provider fails
    // later, inside get.
    assert dbProviderSupplier != null;
    this.dbProviderSupplier = dbProviderSupplier;
    assert gsonSupplier != null;
    this.gsonSupplier = gsonSupplier;
  }

  @Override
  public final Object get()
  {
    return createAccountStore();
  }

  private AccountStore createAccountStore()
  {
    return new AccountStore( dbProviderSupplier.get(), gsonSupplier.get() );
  }

  /**
   * Entry point for callers, since the constructor is private; get itself returns the store typed
   * as Object.
   */
  public static dagger.internal.Factory<com.lorrorix.travel.data.state.AccountStore> create(
      javax.inject.Provider<com.lorrorix.travel.data.database.DatabaseHelper> dbProviderSupplier,
      javax.inject.Provider<com.google.gson.Gson> gsonSupplier )
  {
    return new AccountStoreFactory( dbProviderSupplier, gsonSupplier );
  }
}
