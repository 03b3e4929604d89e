/*
 * Factory that builds a new TokenManager on every get, from a TokenStore Provider and an
 * AccountService Provider. TokenManager synchronizes on its own instance, so callers holding
 * different instances from separate get calls are not serialized against each other.
 */
package com.lorrorix.travel.data.api;

import com.lorrorix.travel.data.restful.AccountService;
import com.lorrorix.travel.data.state.TokenStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenManagerFactory implements Factory {
    private final Provider<TokenStore> accountStoreProvider;
    private final Provider<AccountService> accountServiceProvider;

    /**
     * Factory is implemented raw here, so the TokenManager comes back as Object.
     */
    @Override
    public final Object get() {
        return createTokenManager();
    }

    private TokenManagerFactory(Provider<TokenStore> accountStoreProvider, Provider<AccountService> accountServiceProvider) {
        assert accountStoreProvider != null;
        this.accountStoreProvider = accountStoreProvider;
        assert accountServiceProvider != null;
        this.accountServiceProvider = accountServiceProvider;
    }

    /**
     * The store comes first and the service second, matching the TokenManager constructor. Both
     * Providers are asked afresh per call.
     */
    private TokenManager createTokenManager() {
        return new TokenManager(
                accountStoreProvider.get(),
                accountServiceProvider.get());
    }

    public static Factory<TokenManager> create(Provider<TokenStore> accountStoreProvider, Provider<AccountService> accountServiceProvider) {
        return new TokenManagerFactory(
                accountStoreProvider, accountServiceProvider);
    }
}
