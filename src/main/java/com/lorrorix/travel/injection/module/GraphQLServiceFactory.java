/*
 * Supplies GraphQLService to Dagger by passing a Retrofit from the injected provider to
 * ApplicationModule.provideGraphQLService. The factory stores only the module and the provider, so
 * each get() asks for Retrofit again and returns a new proxy. Construction goes through create(),
 * because the constructor is private.
 */
package com.lorrorix.travel.injection.module;

import com.lorrorix.travel.data.restful.GraphQLService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class GraphQLServiceFactory implements Factory<GraphQLService> {

    private final ApplicationModule module;

    private final Provider<Retrofit> retrofitProvider;

    private GraphQLServiceFactory(ApplicationModule module, Provider<Retrofit> retrofitProvider) {
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * A null proxy from the module makes checkNotNull throw a NullPointerException carrying the
     * message below.
     */
    @Override
    public GraphQLService get() {
        return Preconditions.checkNotNull(
                module.provideGraphQLService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GraphQLService> create(
            ApplicationModule module, Provider<Retrofit> retrofitProvider) {
        return new GraphQLServiceFactory(module, retrofitProvider);
    }
}
