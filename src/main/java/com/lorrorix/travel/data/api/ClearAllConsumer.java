package com.lorrorix.travel.data.api;

import io.reactivex.functions.Consumer;

/**
 * Single shared stateless instance. Each emission calls the static markReassignReasonTimeStamp.
 */
final class ClearAllConsumer implements Consumer<Object> {
    final static Consumer instance = new ClearAllConsumer();

    private ClearAllConsumer() {
    }

    @Override
    public final void accept(Object ignore) throws Exception {
        TaxiOrderManager.markReassignReasonTimeStamp();
    }
}
