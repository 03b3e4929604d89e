package com.lorrorix.travel.data.state;

/**
 * Builds a new OrderStateStore on every call to a(), reading both suppliers afresh each time.
 * Nothing is cached here.
 */
public final class StateRepositoryFactory implements a.a.b_2
{
  private final javax.a.a_2<com.lorrorix.travel.data.database.DatabaseHelper> dbProviderSupplier;

  private final javax.a.a_2<com.google.gson.f> gsonSupplier;

  private StateRepositoryFactory(
      javax.a.a_2<com.lorrorix.travel.data.database.DatabaseHelper> dbProviderSupplier,
      javax.a.a_2<com.google.gson.f> gsonSupplier )
  {
    // These asserts run only when assertions are enabled. Otherwise null suppliers are stored as
    // given.
    assert dbProviderSupplier != null;
    this.dbProviderSupplier = dbProviderSupplier;
    assert gsonSupplier != null;
    this.gsonSupplier = gsonSupplier;
  }

  @Override
  public final Object a()
  {
    return createRepository();
  }

  private OrderStateStore createRepository()
  {
    return new OrderStateStore( dbProviderSupplier.a(), gsonSupplier.a() );
  }

  public static a.a.b_2<OrderStateStore> create(
      javax.a.a_2<com.lorrorix.travel.data.database.DatabaseHelper> dbProviderSupplier,
      javax.a.a_2<com.google.gson.f> gsonSupplier )
  {
    return new StateRepositoryFactory( dbProviderSupplier, gsonSupplier );
  }
}
