/*
 * Dagger factory that constructs a new OrderStateStore from the database helper and Gson providers
 * each time get is called. It keeps no instance between calls, so each get builds a fresh store.
 */
package com.lorrorix.travel.data.state;

public final class StateRepositoryFactory implements dagger.internal.Factory
{
  private final javax.inject.Provider<com.lorrorix.travel.data.database.DatabaseHelper> dbProviderSupplier;

  private final javax.inject.Provider<com.google.gson.Gson> gsonSupplier;

  private StateRepositoryFactory(
      javax.inject.Provider<com.lorrorix.travel.data.database.DatabaseHelper> dbProviderSupplier,
      javax.inject.Provider<com.google.gson.Gson> gsonSupplier )
  {
    // These checks run only when JVM assertions are enabled; without them a null provider fails
    // later, in get.
    assert dbProviderSupplier != null;
    this.dbProviderSupplier = dbProviderSupplier;
    assert gsonSupplier != null;
    this.gsonSupplier = gsonSupplier;
  }

  @Override
  public final Object get()
  {
    return createRepository();
  }

  private OrderStateStore createRepository()
  {
    return new OrderStateStore( dbProviderSupplier.get(), gsonSupplier.get() );
  }

  /**
   * Entry point for callers, since the constructor is private; the result is typed, while get
   * returns Object.
   */
  public static dagger.internal.Factory<OrderStateStore> create(
      javax.inject.Provider<com.lorrorix.travel.data.database.DatabaseHelper> dbProviderSupplier,
      javax.inject.Provider<com.google.gson.Gson> gsonSupplier )
  {
    return new StateRepositoryFactory( dbProviderSupplier, gsonSupplier );
  }
}
