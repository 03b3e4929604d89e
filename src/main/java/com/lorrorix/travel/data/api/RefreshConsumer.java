/*
 * Rx Consumer that, on every emission, calls markReassignReasonTime on the TaxiOrderManager it
 * holds and discards the value.
 */
package com.lorrorix.travel.data.api;

import io.reactivex.functions.Consumer;

final class RefreshConsumer implements Consumer<Object> {
    private final TaxiOrderManager repository;

    RefreshConsumer(TaxiOrderManager repository) {
        this.repository = repository;
    }

    @Override
    public final void accept(Object ignore) throws Exception {
        repository.markReassignReasonTime();
    }
}
