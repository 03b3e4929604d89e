/*
 * Dagger factory that builds a new TaxiStatusStore from the database helper and Gson providers on
 * every get call. It caches nothing itself, so repeated calls give separate stores with separate
 * states.
 */
package com.lorrorix.travel.data.state;

public final class TaxiStatusStoreFactory implements dagger.internal.Factory
{

  private final javax.inject.Provider<com.lorrorix.travel.data.database.DatabaseHelper> dbProviderSupplier;

  private final javax.inject.Provider<com.google.gson.Gson> gsonSupplier;

  private TaxiStatusStoreFactory(
      javax.inject.Provider<com.lorrorix.travel.data.database.DatabaseHelper> dbProviderSupplier,
      javax.inject.Provider<com.google.gson.Gson> gsonSupplier )
  {
    // These checks run only when JVM assertions are enabled; otherwise a null provider fails
    // later, in get.
    assert dbProviderSupplier != null;
    this.dbProviderSupplier = dbProviderSupplier;
    assert gsonSupplier != null;
    this.gsonSupplier = gsonSupplier;
  }

  @Override
  public final Object get()
  {
    return createTaxiStatusStore();
  }

  private TaxiStatusStore createTaxiStatusStore()
  {
    return new TaxiStatusStore( dbProviderSupplier.get(), gsonSupplier.get() );
  }

  /**
   * Entry point for callers, since the constructor is private; get itself returns the store typed
   * as Object.
   */
  public static dagger.internal.Factory<com.lorrorix.travel.data.state.TaxiStatusStore> create(
      javax.inject.Provider<com.lorrorix.travel.data.database.DatabaseHelper> dbProviderSupplier,
      javax.inject.Provider<com.google.gson.Gson> gsonSupplier )
  {
    return new TaxiStatusStoreFactory( dbProviderSupplier, gsonSupplier );
  }
}
