package com.lorrorix.travel.data.api;

import com.lorrorix.travel.data.model.Order;
import com.lorrorix.travel.data.state.OrderStateStore;

import io.reactivex.c.f;

final class TaxiStoreSetter implements f {
    private final OrderStateStore store;

    private TaxiStoreSetter(OrderStateStore store) {
        this.store = store;
    }

    static f create(OrderStateStore store) {
        return new TaxiStoreSetter(store);
    }

    /**
     * Makes each received order the current one. A value that is not an Order fails the cast.
     */
    @Override
    public final void a(Object order) {
        store.updateDriverDetail((Order) order);
    }
}
