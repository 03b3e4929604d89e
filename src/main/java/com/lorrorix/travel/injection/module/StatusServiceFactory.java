/*
 * Supplies StatusService to Dagger by handing a Retrofit from the injected provider to
 * ApplicationModule.provideStatusService. With no stored instance, every get() asks for Retrofit
 * again and gets a new proxy. The private constructor means factories come only from create().
 */
package com.lorrorix.travel.injection.module;

import com.lorrorix.travel.data.restful.StatusService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class StatusServiceFactory implements Factory<StatusService> {

    private final ApplicationModule module;

    private final Provider<Retrofit> retrofitProvider;

    private StatusServiceFactory(ApplicationModule module, Provider<Retrofit> retrofitProvider) {
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * A null result from the module throws a NullPointerException with the message below.
     */
    @Override
    public StatusService get() {
        return Preconditions.checkNotNull(
                module.provideStatusService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StatusService> create(
            ApplicationModule module, Provider<Retrofit> retrofitProvider) {
        return new StatusServiceFactory(module, retrofitProvider);
    }
}
