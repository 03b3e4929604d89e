/*
 * Dagger factory for DatabaseHelper. get() builds a new helper on every call through the
 * no-argument constructor, then runs the members injector on it; whether one instance is shared
 * depends on how the component wraps this factory.
 */
package com.lorrorix.travel.data.database;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds a DatabaseHelper through its @Inject constructor and hands it to the members injector.
 */
public final class DatabaseHelper_Factory implements Factory<DatabaseHelper> {
  private final MembersInjector<DatabaseHelper> databaseHelperMembersInjector;

  public DatabaseHelper_Factory(MembersInjector<DatabaseHelper> databaseHelperMembersInjector) {
    // A null injector fails here only when assertions are enabled.
    assert databaseHelperMembersInjector != null;
    this.databaseHelperMembersInjector = databaseHelperMembersInjector;
  }

  @Override
  public DatabaseHelper get() {
    return MembersInjectors.injectMembers(databaseHelperMembersInjector, new DatabaseHelper());
  }

  public static Factory<DatabaseHelper> create(
      MembersInjector<DatabaseHelper> databaseHelperMembersInjector) {
    return new DatabaseHelper_Factory(databaseHelperMembersInjector);
  }
}
