/*
 * State reducer that removeNewOrderByTaxiId hands to taxiStore.update; it drops the pending
 * new-order entry for the captured id through TaxiOrderManager.withoutNewOrder.
 */
package com.lorrorix.travel.data.api;

import com.lorrorix.travel.data.state.OrderStateStore;

import io.reactivex.functions.Function;

final class TaxiRemover implements Function {
    private final TaxiOrderManager manager;
    private final long taxiId;

    TaxiRemover(TaxiOrderManager manager, long taxiId) {
        this.manager = manager;
        this.taxiId = taxiId;
    }

    @Override
    public final Object apply(Object state) throws Exception {
        return TaxiOrderManager.withoutNewOrder((OrderStateStore.State) state, taxiId);
    }
}
