/*
 * Supplies the OkHttpClient binding by calling ApplicationModule.provideOkHttpClient, which sets
 * up timeouts, interceptors, the authenticator and optional pinning. Each get() builds a whole new
 * client and, when the module's environment check passes, initialises Stetho again. The Context
 * provider is invoked first, so its own creation runs before the client is built.
 */
package com.lorrorix.travel.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {

    private final ApplicationModule module;

    private final Provider<Context> contextProvider;

    private OkHttpClientFactory(ApplicationModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    /**
     * A null client from the module throws a NullPointerException with the message below.
     */
    @Override
    public OkHttpClient get() {
        // the context is resolved but not passed to the module
        contextProvider.get();
        return Preconditions.checkNotNull(
                module.provideOkHttpClient(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpClient> create(
            ApplicationModule module, Provider<Context> contextProvider) {
        return new OkHttpClientFactory(module, contextProvider);
    }
}
