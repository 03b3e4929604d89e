/*
 * Dagger factory that builds a fresh MainPresenter on every get call from ten providers.
 * newMainPresenter takes one value from each provider and passes nine of them to the constructor
 * in its parameter order; the StatusRepository value is fetched and then dropped. Because
 * MainPresenter's constructor connects the socket and posts refresh events, every get repeats
 * those effects.
 */
package com.lorrorix.travel.ui.main;

import dagger.internal.Factory;

import com.lorrorix.travel.data.api.NewOrderManager;
import com.lorrorix.travel.data.api.StatusRepository;
import com.lorrorix.travel.data.api.TaxiOrderManager;
import com.lorrorix.travel.data.socket.WebSocketManager;
import com.lorrorix.travel.data.state.OrderStateStore;
import com.lorrorix.travel.data.state.TaxiStatusStore;
import com.lorrorix.travel.data.state.UserDataStore;
import com.lorrorix.travel.message.LocationProvider;
import com.lorrorix.travel.message.TraceManager;
import com.lorrorix.travel.util.RxBus;

import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<MainPresenter> {
    private final Provider<WebSocketManager> webSocketManagerProvider;

    private final Provider<LocationProvider> locationProvider;

    /**
     * Used only to fetch a value that is discarded; the presenter never receives it.
     */
    private final Provider<StatusRepository> driverRepositoryProvider;

    private final Provider<TraceManager> orderServiceProvider;

    private final Provider<NewOrderManager> orderRepositoryProvider;

    private final Provider<TaxiOrderManager> taxiOrderRepositoryProvider;

    /**
     * Supplies the TaxiStatusStore, which the presenter keeps as driverRepository and reads in
     * isOffline.
     */
    private final Provider<TaxiStatusStore> taxiStatusRepositoryProvider;

    /**
     * Supplies the OrderStateStore, which the presenter keeps as taxiStatusRepository and uses for
     * the order and driver-detail streams.
     */
    private final Provider<OrderStateStore> activeOrderStateProvider;

    private final Provider<UserDataStore> taxiInfoProvider;

    private final Provider<RxBus> eventBusProvider;

    private MainPresenterFactory(Provider<WebSocketManager> webSocketManagerProvider,
            Provider<LocationProvider> locationProvider,
            Provider<StatusRepository> driverRepositoryProvider,
            Provider<TraceManager> orderServiceProvider,
            Provider<NewOrderManager> orderRepositoryProvider,
            Provider<TaxiOrderManager> taxiOrderRepositoryProvider,
            Provider<TaxiStatusStore> taxiStatusRepositoryProvider,
            Provider<OrderStateStore> activeOrderStateProvider,
            Provider<UserDataStore> taxiInfoProvider,
            Provider<RxBus> eventBusProvider) {
        // These null checks only run when assertions are enabled; without them a null provider
        // fails on its first get.
        assert webSocketManagerProvider != null;
        this.webSocketManagerProvider = webSocketManagerProvider;
        assert locationProvider != null;
        this.locationProvider = locationProvider;
        assert driverRepositoryProvider != null;
        this.driverRepositoryProvider = driverRepositoryProvider;
        assert orderServiceProvider != null;
        this.orderServiceProvider = orderServiceProvider;
        assert orderRepositoryProvider != null;
        this.orderRepositoryProvider = orderRepositoryProvider;
        assert taxiOrderRepositoryProvider != null;
        this.taxiOrderRepositoryProvider = taxiOrderRepositoryProvider;
        assert taxiStatusRepositoryProvider != null;
        this.taxiStatusRepositoryProvider = taxiStatusRepositoryProvider;
        assert activeOrderStateProvider != null;
        this.activeOrderStateProvider = activeOrderStateProvider;
        assert taxiInfoProvider != null;
        this.taxiInfoProvider = taxiInfoProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    /**
     * Nothing is cached: each call constructs a new presenter with its own socket connect and
     * refresh posts.
     */
    @Override
    public final MainPresenter get() {
        return newMainPresenter();
    }

    private MainPresenter newMainPresenter() {
        // The web socket and location values are taken before the discarded status repository
        // value, so the providers are called in declaration order.
        WebSocketManager webSocketManager = webSocketManagerProvider.get();
        LocationProvider location = locationProvider.get();
        // the status repository is requested but not handed to the presenter
        driverRepositoryProvider.get();
        // Argument order must match MainPresenter's constructor, with the TaxiStatusStore in the
        // driverRepository slot and the OrderStateStore in the taxiStatusRepository slot; the two
        // types differ, so swapping them would not compile.
        return new MainPresenter(webSocketManager, location, orderServiceProvider.get(),
                orderRepositoryProvider.get(), taxiOrderRepositoryProvider.get(),
                taxiStatusRepositoryProvider.get(), activeOrderStateProvider.get(),
                taxiInfoProvider.get(), eventBusProvider.get());
    }

    /**
     * Static entry point that only stores the providers; no presenter is built until get is
     * called.
     */
    public static Factory<MainPresenter> create(Provider<WebSocketManager> webSocketManagerProvider,
            Provider<LocationProvider> locationProvider,
            Provider<StatusRepository> driverRepositoryProvider,
            Provider<TraceManager> orderServiceProvider,
            Provider<NewOrderManager> orderRepositoryProvider,
            Provider<TaxiOrderManager> taxiOrderRepositoryProvider,
            Provider<TaxiStatusStore> taxiStatusRepositoryProvider,
            Provider<OrderStateStore> activeOrderStateProvider,
            Provider<UserDataStore> taxiInfoProvider,
            Provider<RxBus> eventBusProvider) {
        return new MainPresenterFactory(webSocketManagerProvider, locationProvider,
                driverRepositoryProvider, orderServiceProvider, orderRepositoryProvider,
                taxiOrderRepositoryProvider, taxiStatusRepositoryProvider, activeOrderStateProvider,
                taxiInfoProvider, eventBusProvider);
    }
}
