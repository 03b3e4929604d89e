package com.lorrorix.travel.ui.main;

import a.a.b_2;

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

import javax.a.a_2;

/**
 * Builds a new MainPresenter on every request from ten providers. Nothing is kept between calls.
 */
public final class MainPresenterFactory implements b_2<MainPresenter> {
    private final a_2<WebSocketManager> webSocketManagerProvider;

    private final a_2<LocationProvider> locationProvider;

    private final a_2<StatusRepository> driverRepositoryProvider;

    private final a_2<TraceManager> orderServiceProvider;

    private final a_2<NewOrderManager> orderRepositoryProvider;

    private final a_2<TaxiOrderManager> taxiOrderRepositoryProvider;

    private final a_2<TaxiStatusStore> taxiStatusRepositoryProvider;

    private final a_2<OrderStateStore> activeOrderStateProvider;

    private final a_2<UserDataStore> taxiInfoProvider;

    private final a_2<RxBus> eventBusProvider;

    /**
     * Private, so instances come only from create. The parameter order must match create's.
     */
    private MainPresenterFactory(a_2<WebSocketManager> webSocketManagerProvider,
            a_2<LocationProvider> locationProvider,
            a_2<StatusRepository> driverRepositoryProvider,
            a_2<TraceManager> orderServiceProvider,
            a_2<NewOrderManager> orderRepositoryProvider,
            a_2<TaxiOrderManager> taxiOrderRepositoryProvider,
            a_2<TaxiStatusStore> taxiStatusRepositoryProvider,
            a_2<OrderStateStore> activeOrderStateProvider,
            a_2<UserDataStore> taxiInfoProvider,
            a_2<RxBus> eventBusProvider) {
        // These checks run only when assertions are enabled. Otherwise a null provider is stored
        // and fails with a NullPointerException on its first use.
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
     * Each call constructs a new presenter. MainPresenter's constructor connects the socket and
     * posts two refresh events, so every call repeats those side effects.
     */
    @Override
    public final MainPresenter a() {
        return newMainPresenter();
    }

    private MainPresenter newMainPresenter() {
        WebSocketManager webSocketManager = webSocketManagerProvider.a();
        LocationProvider location = locationProvider.a();
        // the status repository is requested but not handed to the presenter
        driverRepositoryProvider.a();
        // Only the type order has to line up with MainPresenter's parameters; the names differ.
        // For example, taxiStatusRepositoryProvider feeds the parameter named driverRepository.
        return new MainPresenter(webSocketManager, location, orderServiceProvider.a(),
                orderRepositoryProvider.a(), taxiOrderRepositoryProvider.a(),
                taxiStatusRepositoryProvider.a(), activeOrderStateProvider.a(),
                taxiInfoProvider.a(), eventBusProvider.a());
    }

    /**
     * The only public way to obtain this factory. It passes the providers through unchanged.
     */
    public static b_2<MainPresenter> create(a_2<WebSocketManager> webSocketManagerProvider,
            a_2<LocationProvider> locationProvider,
            a_2<StatusRepository> driverRepositoryProvider,
            a_2<TraceManager> orderServiceProvider,
            a_2<NewOrderManager> orderRepositoryProvider,
            a_2<TaxiOrderManager> taxiOrderRepositoryProvider,
            a_2<TaxiStatusStore> taxiStatusRepositoryProvider,
            a_2<OrderStateStore> activeOrderStateProvider,
            a_2<UserDataStore> taxiInfoProvider,
            a_2<RxBus> eventBusProvider) {
        return new MainPresenterFactory(webSocketManagerProvider, locationProvider,
                driverRepositoryProvider, orderServiceProvider, orderRepositoryProvider,
                taxiOrderRepositoryProvider, taxiStatusRepositoryProvider, activeOrderStateProvider,
                taxiInfoProvider, eventBusProvider);
    }
}
