/*
 * Builds the TokenStore binding for Dagger. get() takes a DatabaseHelper and then a Gson from
 * their providers and passes both to ApplicationModule.provideAuthStore, which wraps them in a new
 * TokenStore. Nothing is cached here, so each get() calls both providers and returns a fresh
 * store. A null store throws a NullPointerException.
 */
package com.lorrorix.travel.injection.module;

import com.google.gson.Gson;
import com.lorrorix.travel.data.database.DatabaseHelper;
import com.lorrorix.travel.data.state.TokenStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthStoreFactory implements Factory<TokenStore> {

    private final ApplicationModule module;

    private final Provider<DatabaseHelper> dataSourceProvider;
    private final Provider<Gson> gsonProvider;

    private AuthStoreFactory(
            ApplicationModule module,
            Provider<DatabaseHelper> dataSourceProvider,
            Provider<Gson> gsonProvider) {
        // These asserts are active only with JVM assertions enabled; otherwise a null provider is
        // kept and fails in get().
        assert module != null;
        this.module = module;
        assert dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public TokenStore get() {
        return Preconditions.checkNotNull(
                module.provideAuthStore(dataSourceProvider.get(), gsonProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TokenStore> create(
            ApplicationModule module,
            Provider<DatabaseHelper> dataSourceProvider,
            Provider<Gson> gsonProvider) {
        return new AuthStoreFactory(module, dataSourceProvider, gsonProvider);
    }
}
