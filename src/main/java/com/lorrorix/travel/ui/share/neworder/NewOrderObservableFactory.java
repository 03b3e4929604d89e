/*
 * Dagger factory whose get() builds a new NewOrderObservable from the current values of an
 * order-manager provider and a state-store provider. Because get() constructs on every call, each
 * caller gets its own shared stream unless the factory is wrapped in a scoping provider.
 */
package com.lorrorix.travel.ui.share.neworder;

import com.lorrorix.travel.data.api.NewOrderManager;
import com.lorrorix.travel.data.state.OrderStateStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewOrderObservableFactory implements Factory {
    private final Provider<NewOrderManager> orderManagerProvider;
    private final Provider<OrderStateStore> stateStoreProvider;

    private NewOrderObservableFactory(Provider<NewOrderManager> orderRepositoryProvider, Provider<OrderStateStore> locationRepositoryProvider) {
        assert orderRepositoryProvider != null;
        this.orderManagerProvider = orderRepositoryProvider;
        assert locationRepositoryProvider != null;
        this.stateStoreProvider = locationRepositoryProvider;
    }

    /**
     * Both providers are read on every call, in this order.
     */
    private NewOrderObservable provideObservable() {
        return new NewOrderObservable(this.orderManagerProvider.get(), this.stateStoreProvider.get());
    }

    public static Factory<NewOrderObservable> create(Provider<NewOrderManager> orderRepositoryProvider, Provider<OrderStateStore> locationRepositoryProvider) {
        return new NewOrderObservableFactory(orderRepositoryProvider, locationRepositoryProvider);
    }

    /**
     * Returns Object because it implements the raw Factory type, and create exposes it as
     * Factory<NewOrderObservable>.
     */
    @Override
    public final Object get() {
        return provideObservable();
    }
}
