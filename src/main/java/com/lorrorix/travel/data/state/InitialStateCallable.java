/*
 * Supplies the seed for OrderStateStore's state scan by returning the shared empty State on every
 * call.
 */
package com.lorrorix.travel.data.state;

import java.util.concurrent.Callable;

final class InitialStateCallable implements Callable {
    private final OrderStateStore store;

    InitialStateCallable(OrderStateStore store) {
        this.store = store;
    }

    @Override
    public final Object call() {
        return OrderStateStore.emptyState();
    }
}
