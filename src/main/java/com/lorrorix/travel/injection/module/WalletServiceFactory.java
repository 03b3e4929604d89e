/*
 * Supplies WalletService to Dagger by passing a Retrofit from the injected provider to
 * ApplicationModule.provideWalletService. The factory keeps only the module and the provider, so
 * every get() fetches Retrofit anew and returns a separate proxy. Construction is possible only
 * through create(), since the constructor is private.
 */
package com.lorrorix.travel.injection.module;

import com.lorrorix.travel.data.restful.WalletService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class WalletServiceFactory implements Factory<WalletService> {

    private final ApplicationModule module;

    private final Provider<Retrofit> retrofitProvider;

    private WalletServiceFactory(ApplicationModule module, Provider<Retrofit> retrofitProvider) {
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * A null proxy from the module makes checkNotNull throw a NullPointerException with the
     * message below.
     */
    @Override
    public WalletService get() {
        return Preconditions.checkNotNull(
                module.provideWalletService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WalletService> create(
            ApplicationModule module, Provider<Retrofit> retrofitProvider) {
        return new WalletServiceFactory(module, retrofitProvider);
    }
}
