/*
 * Consumer that hands each emitted TaxiStatus to TaxiStatusStore.updateTaxiStatus. The store is
 * fixed at creation, and the private constructor leaves create as the only way in.
 */
package com.lorrorix.travel.data.api;

import com.lorrorix.travel.data.model.TaxiStatus;
import com.lorrorix.travel.data.state.TaxiStatusStore;

import io.reactivex.functions.Consumer;

final class StoreSaveConsumer implements Consumer<TaxiStatus> {
    private final TaxiStatusStore store;

    private StoreSaveConsumer(TaxiStatusStore store) {
        this.store = store;
    }

    static Consumer<TaxiStatus> create(TaxiStatusStore store) {
        return new StoreSaveConsumer(store);
    }

    @Override
    public final void accept(TaxiStatus value) {
        store.updateTaxiStatus(value);
    }
}
