/*
 * Consumer that writes each emitted Order into the store's driver detail, making it the current
 * order; startTaxi uses it before inProgressSubject is told.
 */
package com.lorrorix.travel.data.api;

import com.lorrorix.travel.data.model.Order;
import com.lorrorix.travel.data.state.OrderStateStore;

import io.reactivex.functions.Consumer;

final class TaxiStoreSetter implements Consumer {
    private final OrderStateStore store;

    private TaxiStoreSetter(OrderStateStore store) {
        this.store = store;
    }

    static Consumer create(OrderStateStore store) {
        return new TaxiStoreSetter(store);
    }

    @Override
    public final void accept(Object order) {
        store.updateDriverDetail((Order) order);
    }
}
