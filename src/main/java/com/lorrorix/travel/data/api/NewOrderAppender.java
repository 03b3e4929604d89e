/*
 * State reducer that TaxiOrderManager.addNewOrder hands to taxiStore.update. Given the current
 * OrderStateStore.State, it returns the new state built by TaxiOrderManager.addNewOrderToState for
 * the captured event.
 */
package com.lorrorix.travel.data.api;

import com.lorrorix.travel.data.Eventbus.NewOrderEvent;
import com.lorrorix.travel.data.state.OrderStateStore;

import io.reactivex.functions.Function;

final class NewOrderAppender implements Function {
    private final TaxiOrderManager manager;
    private final NewOrderEvent order;

    NewOrderAppender(TaxiOrderManager manager, NewOrderEvent order) {
        this.manager = manager;
        this.order = order;
    }

    @Override
    public final Object apply(Object state) throws Exception {
        return TaxiOrderManager.addNewOrderToState((OrderStateStore.State) state, order);
    }
}
