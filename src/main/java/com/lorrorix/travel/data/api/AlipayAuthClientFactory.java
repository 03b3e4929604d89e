/*
 * Factory that holds three Providers and, on every get, builds a fresh AlipayAuthClient from
 * whatever each Provider returns at that moment. The constructor is private, so instances come
 * only from the static create.
 */
package com.lorrorix.travel.data.api;

import com.lorrorix.travel.data.remote.WalletRepository;
import com.lorrorix.travel.data.state.TokenStore;
import com.lorrorix.travel.data.state.UserDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlipayAuthClientFactory implements Factory {
    private final Provider<WalletRepository> apiProvider;
    private final Provider<UserDataStore> appConfigProvider;
    private final Provider<TokenStore> accountStoreProvider;

    /**
     * The Factory interface is implemented raw, so this returns Object. Callers holding the
     * Factory<AlipayAuthClient> from create get the typed view.
     */
    @Override
    public final Object get() {
        return createAlipayAuthClient();
    }

    private AlipayAuthClientFactory(Provider<WalletRepository> apiProvider, Provider<UserDataStore> appConfigProvider, Provider<TokenStore> accountStoreProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null Provider fails
        // later, at the first get.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert appConfigProvider != null;
        this.appConfigProvider = appConfigProvider;
        assert accountStoreProvider != null;
        this.accountStoreProvider = accountStoreProvider;
    }

    private AlipayAuthClient createAlipayAuthClient() {
        return new AlipayAuthClient(
                apiProvider.get(),
                appConfigProvider.get(),
                accountStoreProvider.get());
    }

    public static Factory<AlipayAuthClient> create(Provider<WalletRepository> apiProvider, Provider<UserDataStore> appConfigProvider, Provider<TokenStore> accountStoreProvider) {
        return new AlipayAuthClientFactory(
                apiProvider, appConfigProvider, accountStoreProvider);
    }
}
