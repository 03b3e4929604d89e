/*
 * Consumer that passes each emitted Order to OrderStateStore.updateDriverDetail. The constructor
 * is private, so create is the only way to build one, and each instance keeps one store for its
 * whole life.
 */
package com.lorrorix.travel.data.api;

import com.lorrorix.travel.data.model.Order;
import com.lorrorix.travel.data.state.OrderStateStore;

import io.reactivex.functions.Consumer;

final class RepositoryUpdateConsumer implements Consumer<Order> {
    private final OrderStateStore store;

    private RepositoryUpdateConsumer(OrderStateStore store) {
        this.store = store;
    }

    static Consumer<Order> create(OrderStateStore store) {
        return new RepositoryUpdateConsumer(store);
    }

    @Override
    public final void accept(Order value) {
        store.updateDriverDetail(value);
    }
}
