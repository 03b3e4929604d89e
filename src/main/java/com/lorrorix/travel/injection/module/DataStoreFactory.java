/*
 * Builds the UserDataStore binding for Dagger. get() pulls a DatabaseHelper and then a Gson from
 * their providers and passes both to ApplicationModule.provideDataStore, which wraps them in a new
 * UserDataStore. Because no result is kept, every get() calls both providers again and yields a
 * separate store. A null result throws a NullPointerException.
 */
package com.lorrorix.travel.injection.module;

import com.google.gson.Gson;
import com.lorrorix.travel.data.database.DatabaseHelper;
import com.lorrorix.travel.data.state.UserDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataStoreFactory implements Factory<UserDataStore> {

    private final ApplicationModule module;

    private final Provider<DatabaseHelper> dataSourceProvider;
    private final Provider<Gson> gsonProvider;

    private DataStoreFactory(
            ApplicationModule module,
            Provider<DatabaseHelper> dataSourceProvider,
            Provider<Gson> gsonProvider) {
        // These checks run only with JVM assertions enabled; otherwise a null provider is stored
        // and fails on the first get().
        assert module != null;
        this.module = module;
        assert dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public UserDataStore get() {
        return Preconditions.checkNotNull(
                module.provideDataStore(dataSourceProvider.get(), gsonProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserDataStore> create(
            ApplicationModule module,
            Provider<DatabaseHelper> dataSourceProvider,
            Provider<Gson> gsonProvider) {
        return new DataStoreFactory(module, dataSourceProvider, gsonProvider);
    }
}
