/*
 * Supplies TaxiService to Dagger. get() fetches a Retrofit from the injected provider and passes
 * it to ApplicationModule.provideTaxiService, which returns a new proxy. The factory holds no
 * instance, so each call produces a separate proxy, and instances are obtained only through
 * create().
 */
package com.lorrorix.travel.injection.module;

import com.lorrorix.travel.data.restful.TaxiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class TaxiServiceFactory implements Factory<TaxiService> {

    private final ApplicationModule module;

    private final Provider<Retrofit> retrofitProvider;

    private TaxiServiceFactory(ApplicationModule module, Provider<Retrofit> retrofitProvider) {
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * checkNotNull throws a NullPointerException with the message below if the module returns
     * null.
     */
    @Override
    public TaxiService get() {
        return Preconditions.checkNotNull(
                module.provideTaxiService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TaxiService> create(
            ApplicationModule module, Provider<Retrofit> retrofitProvider) {
        return new TaxiServiceFactory(module, retrofitProvider);
    }
}
