/*
 * Supplies UploadImageService to Dagger by passing a Retrofit from the injected provider to
 * ApplicationModule.provideUploadImageService. Nothing is cached, so each get() requests Retrofit
 * again and returns a new proxy. The uploads share the client, interceptors and converters of that
 * Retrofit. create() is the only way to build the factory.
 */
package com.lorrorix.travel.injection.module;

import com.lorrorix.travel.data.restful.UploadImageService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class UploadImageServiceFactory implements Factory<UploadImageService> {

    private final ApplicationModule module;

    private final Provider<Retrofit> retrofitProvider;

    private UploadImageServiceFactory(ApplicationModule module, Provider<Retrofit> retrofitProvider) {
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * A null service from the module throws a NullPointerException with the message below.
     */
    @Override
    public UploadImageService get() {
        return Preconditions.checkNotNull(
                module.provideUploadImageService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UploadImageService> create(
            ApplicationModule module, Provider<Retrofit> retrofitProvider) {
        return new UploadImageServiceFactory(module, retrofitProvider);
    }
}
