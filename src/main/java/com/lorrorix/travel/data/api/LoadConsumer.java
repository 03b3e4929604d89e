/*
 * Rx Consumer that calls onTaxiRecalled on its TaxiOrderManager for every emission and ignores the
 * emitted value.
 */
package com.lorrorix.travel.data.api;

import io.reactivex.functions.Consumer;

final class LoadConsumer implements Consumer<Object> {
    private final TaxiOrderManager repository;

    LoadConsumer(TaxiOrderManager repository) {
        this.repository = repository;
    }

    @Override
    public final void accept(Object ignore) throws Exception {
        repository.onTaxiRecalled();
    }
}
