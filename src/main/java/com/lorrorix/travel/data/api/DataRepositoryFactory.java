/*
 * Builds NewOrderManager instances for dependency injection, supplying an RxBus, a
 * TaxiOrderManager, a NotificationHelper and an OrderStateStore from four providers. create()
 * wraps the providers once, and each get() call pulls fresh values from all four providers.
 */
package com.lorrorix.travel.data.api;

import com.lorrorix.travel.data.state.OrderStateStore;
import com.lorrorix.travel.ui.NotificationHelper;
import com.lorrorix.travel.util.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataRepositoryFactory implements Factory<NewOrderManager> {
    private final Provider<RxBus> userProvider;
    private final Provider<TaxiOrderManager> repositoryProvider;
    private final Provider<NotificationHelper> uiProvider;
    private final Provider<OrderStateStore> settingsProvider;

    /**
     * The constructor is private, so instances come only from create(). The asserts reject null
     * providers only when assertions are enabled at runtime.
     */
    private DataRepositoryFactory(Provider<RxBus> userProvider, Provider<TaxiOrderManager> repositoryProvider, Provider<NotificationHelper> uiProvider, Provider<OrderStateStore> settingsProvider) {
        assert userProvider != null;
        this.userProvider = userProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert uiProvider != null;
        this.uiProvider = uiProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final NewOrderManager get() {
        // The argument order must match NewOrderManager's constructor: bus, order manager,
        // notification helper, then state store. Each call asks every provider again, so whether
        // instances are shared depends on how each provider is scoped.
        return new NewOrderManager(
                userProvider.get(), repositoryProvider.get(), uiProvider.get(), settingsProvider.get());
    }

    public static Factory<NewOrderManager> create(Provider<RxBus> userProvider, Provider<TaxiOrderManager> repositoryProvider, Provider<NotificationHelper> uiProvider, Provider<OrderStateStore> settingsProvider) {
        return new DataRepositoryFactory(userProvider, repositoryProvider, uiProvider, settingsProvider);
    }
}
