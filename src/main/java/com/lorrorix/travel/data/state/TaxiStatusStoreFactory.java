package com.lorrorix.travel.data.state;

/**
 * Creates a new TaxiStatusStore on every call to a(), reading both suppliers afresh. No instance
 * is cached here.
 */
public final class TaxiStatusStoreFactory implements a.a.b_2
{

  private final javax.a.a_2<com.lorrorix.travel.data.database.DatabaseHelper> dbProviderSupplier;

  private final javax.a.a_2<com.google.gson.f> gsonSupplier;

  private TaxiStatusStoreFactory(
      javax.a.a_2<com.lorrorix.travel.data.database.DatabaseHelper> dbProviderSupplier,
      javax.a.a_2<com.google.gson.f> gsonSupplier )
  {
    // Checked only when assertions are enabled.
    assert dbProviderSupplier != null;
    this.dbProviderSupplier = dbProviderSupplier;
    assert gsonSupplier != null;
    this.gsonSupplier = gsonSupplier;
  }

  @Override
  public final Object a()
  {
    return createTaxiStatusStore();
  }

  private TaxiStatusStore createTaxiStatusStore()
  {
    return new TaxiStatusStore( dbProviderSupplier.a(), gsonSupplier.a() );
  }

  public static a.a.b_2<com.lorrorix.travel.data.state.TaxiStatusStore> create(
      javax.a.a_2<com.lorrorix.travel.data.database.DatabaseHelper> dbProviderSupplier,
      javax.a.a_2<com.google.gson.f> gsonSupplier )
  {
    return new TaxiStatusStoreFactory( dbProviderSupplier, gsonSupplier );
  }
}
