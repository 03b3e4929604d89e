/*
 * Raw Rx Function bound to one order id. Whatever it receives, it returns
 * TaxiOrderManager.fetchTaxiSingle for that fixed id.
 */
package com.lorrorix.travel.data.api;

import io.reactivex.functions.Function;

final class FetchByIdFunction implements Function {
    private final TaxiOrderManager repository;
    private final long id;

    FetchByIdFunction(TaxiOrderManager repository, long id) {
        this.repository = repository;
        this.id = id;
    }

    @Override
    public final Object apply(Object ignore) throws Exception {
        return repository.fetchTaxiSingle(id);
    }
}
