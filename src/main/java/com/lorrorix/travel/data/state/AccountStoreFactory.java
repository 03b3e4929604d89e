package com.lorrorix.travel.data.state;

/**
 * Creates a new AccountStore on every call to a(), reading both suppliers afresh. Nothing is
 * cached here.
 */
public final class AccountStoreFactory implements a.a.b_2
{

  private final javax.a.a_2<com.lorrorix.travel.data.database.DatabaseHelper> dbProviderSupplier;

  private final javax.a.a_2<com.google.gson.f> gsonSupplier;

  private AccountStoreFactory(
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
    return createAccountStore();
  }

  private AccountStore createAccountStore()
  {
    return new AccountStore( dbProviderSupplier.a(), gsonSupplier.a() );
  }

  public static a.a.b_2<com.lorrorix.travel.data.state.AccountStore> create(
      javax.a.a_2<com.lorrorix.travel.data.database.DatabaseHelper> dbProviderSupplier,
      javax.a.a_2<com.google.gson.f> gsonSupplier )
  {
    return new AccountStoreFactory( dbProviderSupplier, gsonSupplier );
  }
}
