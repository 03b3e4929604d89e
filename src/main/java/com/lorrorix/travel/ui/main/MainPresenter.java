/*
 * Backs the main screen with order and driver state. The constructor stores its data sources,
 * builds a memoized order loader, connects the socket and posts taxi-status and orders refresh
 * events onto the bus. Streams over the order state store report new orders that have not expired
 * and whether a driver detail exists, and a separate stream reports accepted orders. getTaxiState
 * folds the current snapshots into a code of 0, 1 or 2, and the profile getters read the user data
 * store directly.
 */
package com.lorrorix.travel.ui.main;

import com.lorrorix.command.Memoized;
import com.lorrorix.travel.data.Eventbus.NewOrderEvent;
import com.lorrorix.travel.data.Eventbus.RefreshEvent;
import com.lorrorix.travel.data.api.NewOrderManager;
import com.lorrorix.travel.data.api.TaxiOrderManager;
import com.lorrorix.travel.data.model.BaseOrder;
import com.lorrorix.travel.data.model.TaxiStatus;
import com.lorrorix.travel.data.model.Order;
import com.lorrorix.travel.data.socket.WebSocketManager;
import com.lorrorix.travel.data.state.OrderStateStore;
import com.lorrorix.travel.data.state.TaxiStatusStore;
import com.lorrorix.travel.data.state.UserDataStore;
import com.lorrorix.travel.message.LocationProvider;
import com.lorrorix.travel.message.TraceManager;
import com.lorrorix.travel.util.GeoUtils;
import com.lorrorix.travel.util.RxBus;

import io.reactivex.Notification;

import java.util.List;

public final class MainPresenter {
    /**
     * Built in the constructor from MainOrdersSourceFunction, so every load goes through
     * loadOrders on the same orderRepository.
     */
    final Memoized<Notification<List<BaseOrder>>> ordersProvider;
    /**
     * Starts at 0; no method in this class reads or writes it afterwards.
     */
    int currentTab = 0;
    WebSocketManager mSocketClient;
    LocationProvider mLocationProvider;
    private TraceManager orderService;
    private NewOrderManager orderRepository;
    private OrderStateStore taxiStatusRepository;
    private TaxiOrderManager taxiOrderRepository;
    private TaxiStatusStore driverRepository;
    private UserDataStore taxiInfoRepository;

    public MainPresenter(WebSocketManager socketClient, LocationProvider locationProvider, TraceManager orderService, NewOrderManager orderRepository, TaxiOrderManager taxiOrderRepository, TaxiStatusStore driverRepository, OrderStateStore taxiStatusRepository, UserDataStore taxiInfoRepository, RxBus eventBus) {
        mSocketClient = socketClient;
        mLocationProvider = locationProvider;
        this.orderService = orderService;
        this.orderRepository = orderRepository;
        this.taxiStatusRepository = taxiStatusRepository;
        this.taxiOrderRepository = taxiOrderRepository;
        this.driverRepository = driverRepository;
        this.taxiInfoRepository = taxiInfoRepository;
        ordersProvider = Memoized.create(new MainOrdersSourceFunction(orderRepository));
        // Connecting is a side effect of construction, so each new presenter issues its own
        // connect call.
        socketClient.connect();
        // Both refresh events are posted once per construction, taxi status first and orders
        // second.
        eventBus.post(new RefreshEvent.TaxiStatusEvent());
        eventBus.post(new RefreshEvent.OrdersEvent());
    }

    // Emits the new orders that have not expired yet, only when there is at least one
    public final io.reactivex.Observable<List<NewOrderEvent>> observeNewOrders() {
        // distinctUntilChanged skips a state whose new-order list equals the previous one. Each
        // changed list is flattened, filtered to events that are still live and collected back
        // into a list, and the last filter drops empty results. Example: events with offsets of
        // 30, 0 and -5 seconds give a one-element list, and a list where every event has expired
        // emits nothing.
        return taxiStatusRepository.getStates().map(state -> state.getNewOrders())
                .distinctUntilChanged().flatMap(new io.reactivex.functions.Function<List<NewOrderEvent>, io.reactivex.ObservableSource<List<NewOrderEvent>>>() {
            @Override
            public io.reactivex.ObservableSource<List<NewOrderEvent>> apply(List<NewOrderEvent> events) throws Exception {
                return io.reactivex.Observable
                        .fromIterable(events)
                        .filter(new io.reactivex.functions.Predicate<NewOrderEvent>() {
                            @Override
                            public boolean test(NewOrderEvent event) throws Exception {
                                // An offset of exactly 0 counts as expired; only strictly positive
                                // offsets pass.
                                return GeoUtils.getOffsetSeconds(event.expiresTime()) > 0;
                            }
                        }).toList().toObservable();
            }
        }).filter(new io.reactivex.functions.Predicate<List<NewOrderEvent>>() {
            @Override
            public boolean test(List<NewOrderEvent> events) throws Exception {
                return events.size() > 0;
            }
        });
    }

    /**
     * Returns 1 when a driver detail exists or the order list is non-empty, whatever the online
     * state. Otherwise it returns 2 when online and 0 when offline. A null order list is treated
     * as empty. Example: with no orders, no driver detail and an enabled status, the result is 2.
     */
    public final int getTaxiState() {
        List<BaseOrder> orders = taxiStatusRepository.getState().getOrders();
        Object acceptedTaxi = taxiStatusRepository.getState().getDriverDetail();
        if (acceptedTaxi != null || (orders != null && orders.size() > 0)) {
            return 1;
        } else if (!isOffline()) {
            return 2;
        } else
            return 0;
    }

    public final String getAvatarThumbnail() {
        // The chain has no null checks, so a user record without an avatar throws here.
        return taxiInfoRepository.getUserData().getAvatar().getThumbnail();
    }

    public final String getPhoneNumber() {
        return taxiInfoRepository.getUserData().getPhoneNumber();
    }

    /**
     * Called from MainOrdersSourceFunction; it returns the manager's order stream unchanged.
     */
    static final io.reactivex.Observable loadOrders(NewOrderManager orderRepository) throws Exception {
        return orderRepository.orders();
    }

    final io.reactivex.Observable<Void> acceptCurrentOrder() {
        // The user id is read from the store when this method is called, not when the result is
        // subscribed.
        return orderService.startTrace(taxiInfoRepository.getUserData().getId());
    }

    public final io.reactivex.Observable<String> getOrderNumber() {
        // distinct keys each order by the string form of its id. An id seen earlier is dropped
        // even if other orders arrived in between, so only first sightings reach the
        // CurrentUserFunction mapping.
        return taxiOrderRepository.getAcceptedTaxi()
                .distinct(new io.reactivex.functions.Function<Order, String>() {
                    @Override
                    public String apply(Order order) throws Exception {
                        return String.valueOf(order.getId());
                    }
                })
                .map(CurrentUserFunction.INSTANCE);
    }

    static final java.lang.String getGrabSuccessMessage() throws java.lang.Exception {
        // Returns a fixed Chinese message saying the grab succeeded and asking the driver to
        // contact the passenger about the pickup point; it reads no state.
        return "抢单成功,请联系乘客确认上车位置";
    }

    private boolean isOffline() {
        TaxiStatus data = driverRepository.getCurrentState().getTaxiStatus();
        // A missing taxi status counts as offline, and so does one that is present but disabled.
        return data == null || !data.isEnabled();
    }

    public final io.reactivex.Observable<Integer> observeActiveOrder() {
        // Emits 1 for each state that carries a driver detail and 0 otherwise; repeats are not
        // filtered, so equal values can arrive back to back.
        return taxiStatusRepository.getStates().map(state -> state.getDriverDetail() != null ? Integer.valueOf(1) : Integer.valueOf(0));
    }
}
