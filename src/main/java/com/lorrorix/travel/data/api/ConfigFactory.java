/*
 * Factory that builds a new StatusRepository on each get. It takes the dependencies from four
 * Providers, asking for a TaxiStatusStore, TaxiRepository, RxBus and UserDataStore in that order.
 * The constructor is private, so create is the only way to obtain one.
 */
package com.lorrorix.travel.data.api;

import com.lorrorix.travel.data.remote.TaxiRepository;
import com.lorrorix.travel.data.state.TaxiStatusStore;
import com.lorrorix.travel.data.state.UserDataStore;
import com.lorrorix.travel.util.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigFactory implements Factory {
    private final Provider<TaxiStatusStore> taxiStatusStoreProvider;
    private final Provider<TaxiRepository> taxiRepositoryProvider;
    private final Provider<RxBus> rxBusProvider;
    private final Provider<UserDataStore> userDataStoreProvider;

    /**
     * Factory is used raw here, so the repository comes back typed as Object.
     */
    @Override
    public final Object get() {
        return createConfigRepository();
    }

    private ConfigFactory(
            Provider<TaxiStatusStore> taxiStatusStoreProvider,
            Provider<TaxiRepository> taxiRepositoryProvider,
            Provider<RxBus> rxBusProvider,
            Provider<UserDataStore> userDataStoreProvider) {
        // Null checks happen only under enabled assertions. Without them a null Provider surfaces
        // as a NullPointerException on the first get.
        assert taxiStatusStoreProvider != null;
        this.taxiStatusStoreProvider = taxiStatusStoreProvider;
        assert taxiRepositoryProvider != null;
        this.taxiRepositoryProvider = taxiRepositoryProvider;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
        assert userDataStoreProvider != null;
        this.userDataStoreProvider = userDataStoreProvider;
    }

    /**
     * Every call asks each Provider anew. Whether two repositories share a dependency therefore
     * depends on how each Provider is scoped.
     */
    private StatusRepository createConfigRepository() {
        return new StatusRepository(
                taxiStatusStoreProvider.get(),
                taxiRepositoryProvider.get(),
                rxBusProvider.get(),
                userDataStoreProvider.get());
    }

    /**
     * Returns the typed Factory<StatusRepository> view, with the Providers in the same order the
     * private constructor expects.
     */
    public static Factory<StatusRepository> create(
            Provider<TaxiStatusStore> taxiStatusStoreProvider,
            Provider<TaxiRepository> taxiRepositoryProvider,
            Provider<RxBus> rxBusProvider,
            Provider<UserDataStore> userDataStoreProvider) {
        return new ConfigFactory(
                taxiStatusStoreProvider,
                taxiRepositoryProvider,
                rxBusProvider,
                userDataStoreProvider);
    }
}
