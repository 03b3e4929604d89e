package com.lorrorix.travel.data.api;

import com.lorrorix.travel.data.state.OrderStateStore;

import io.reactivex.c.g;

final class TaxiRemover implements g {
    private final TaxiOrderManager manager;
    private final long taxiId;

    TaxiRemover(TaxiOrderManager manager, long taxiId) {
        this.manager = manager;
        this.taxiId = taxiId;
    }

    /**
     * Store update step that drops the pending new-order entry whose Order id matches taxiId.
     */
    @Override
    public final Object a(Object state) throws Exception {
        return TaxiOrderManager.withoutNewOrder((OrderStateStore.State) state, taxiId);
    }
}
