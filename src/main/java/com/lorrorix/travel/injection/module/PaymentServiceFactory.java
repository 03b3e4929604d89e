/*
 * Supplies PaymentService to Dagger. get() takes a Retrofit from the injected provider and passes
 * it to ApplicationModule.providePaymentService, which creates a new service proxy. No instance is
 * kept, so repeated calls give separate proxies, and create() is the only way to build the
 * factory.
 */
package com.lorrorix.travel.injection.module;

import com.lorrorix.travel.data.restful.PaymentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class PaymentServiceFactory implements Factory<PaymentService> {

    private final ApplicationModule module;

    private final Provider<Retrofit> retrofitProvider;

    private PaymentServiceFactory(ApplicationModule module, Provider<Retrofit> retrofitProvider) {
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * If the module yields null, checkNotNull throws a NullPointerException with the message
     * below.
     */
    @Override
    public PaymentService get() {
        return Preconditions.checkNotNull(
                module.providePaymentService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PaymentService> create(
            ApplicationModule module, Provider<Retrofit> retrofitProvider) {
        return new PaymentServiceFactory(module, retrofitProvider);
    }
}
