/*
 * Supplies AccountService to Dagger by passing a Retrofit from the injected provider to
 * ApplicationModule.provideAccountService. The factory keeps no instance, so each get() fetches
 * Retrofit again and gets a new service proxy. create() is the only way to build one, because the
 * constructor is private.
 */
package com.lorrorix.travel.injection.module;

import com.lorrorix.travel.data.restful.AccountService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class AccountServiceFactory implements Factory<AccountService> {

    private final ApplicationModule module;

    private final Provider<Retrofit> retrofitProvider;

    private AccountServiceFactory(ApplicationModule module, Provider<Retrofit> retrofitProvider) {
        // These assert checks run only when the JVM has assertions enabled; otherwise a null
        // argument is stored as is and fails later inside get().
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * A null service from the module makes Preconditions.checkNotNull throw a NullPointerException
     * with the message below.
     */
    @Override
    public AccountService get() {
        return Preconditions.checkNotNull(
                module.provideAccountService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AccountService> create(
            ApplicationModule module, Provider<Retrofit> retrofitProvider) {
        return new AccountServiceFactory(module, retrofitProvider);
    }
}
