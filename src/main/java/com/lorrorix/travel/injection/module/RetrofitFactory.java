/*
 * Builds the Retrofit binding by resolving an OkHttpClient and then a Gson from their providers
 * and passing both to ApplicationModule.provideRetrofit. Each get() calls both providers, so with
 * unscoped providers a new client and Gson are built for every Retrofit. The service factories in
 * this package take their Retrofit from a provider of this type.
 */
package com.lorrorix.travel.injection.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {

    private final ApplicationModule module;

    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Gson> gsonProvider;

    private RetrofitFactory(
            ApplicationModule module,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<Gson> gsonProvider) {
        assert module != null;
        this.module = module;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    /**
     * The client is requested before the Gson, so any setup the client provider does, such as
     * Stetho initialisation, happens first; a null Retrofit throws a NullPointerException.
     */
    @Override
    public Retrofit get() {
        return Preconditions.checkNotNull(
                module.provideRetrofit(okHttpClientProvider.get(), gsonProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Retrofit> create(
            ApplicationModule module,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<Gson> gsonProvider) {
        return new RetrofitFactory(module, okHttpClientProvider, gsonProvider);
    }
}
