/*
 * Turns the OrderStateStore's state stream into a shared stream of NewOrder lists. Each state's
 * new-order events pass through only when they differ from the previous list. Each event becomes a
 * NewOrder with its expiry converted to remaining seconds. Orders with two or fewer seconds left
 * are dropped, and the rest are gathered back into one list per state. The constructor builds the
 * whole chain, and the orderManager field is only stored.
 */
package com.lorrorix.travel.ui.share.neworder;

import com.lorrorix.travel.data.Eventbus.NewOrderEvent;
import com.lorrorix.travel.data.api.NewOrderManager;
import com.lorrorix.travel.data.state.OrderStateStore;
import com.lorrorix.travel.util.GeoUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

public final class NewOrderObservable {
    final Observable<List<NewOrder>> newOrders;
    NewOrderManager orderManager;
    OrderStateStore stateStore;

    public NewOrderObservable(NewOrderManager orderRepository, OrderStateStore locationRepository) {
        this.orderManager = orderRepository;
        this.stateStore = locationRepository;
        // distinctUntilChanged compares with equals, so a state whose event list equals the last
        // one emits nothing.
        this.newOrders = locationRepository.getStates().map(OrderStateStore.State::getNewOrders).distinctUntilChanged().flatMap((io.reactivex.functions.Function) new io.reactivex.functions.Function<List<NewOrderEvent>, ObservableSource>() {
            @Override
            public ObservableSource apply(final List<NewOrderEvent> list) {
                // An empty event list still completes toList, so subscribers receive an empty list
                // rather than nothing.
                return Observable.fromIterable(list).map(new io.reactivex.functions.Function<NewOrderEvent, NewOrder>() {
                    @Override
                    public NewOrder apply(NewOrderEvent newOrderEvent) {
                        // Remaining seconds come from GeoUtils.getOffsetSeconds on the event's
                        // expiry time, and the filter below tests them.
                        return new NewOrder(newOrderEvent.orderItem(), newOrderEvent.dispatchTime(), GeoUtils.getOffsetSeconds(newOrderEvent.expiresTime()), newOrderEvent.distance());
                    }
                }).filter(new io.reactivex.functions.Predicate<NewOrder>() {
                    // An order with expiresSeconds 3 is kept, while one with 2, 0 or a negative
                    // value is removed.
                    @Override
                    public boolean test(NewOrder newOrder) {
                        // Drop orders that expire within two seconds.
                        return newOrder.expiresSeconds > 2;
                    }
                }).toList().toObservable();
            }
        }).share().doOnDispose(new io.reactivex.functions.Action() {
            // This sits after share(), so it logs once for each subscriber that disposes, not only
            // when the shared upstream stops.
            @Override
            public void run() {
                timber.log.Timber.i("new orders observable dispose");
            }
        });
    }
}
