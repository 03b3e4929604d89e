/*
 * Consumer that writes each emitted TaxiStatus into the TaxiStatusStore passed to create, through
 * updateTaxiStatus. The constructor is private, so create is the only way to build one.
 */
package com.lorrorix.travel.data.api;

import com.lorrorix.travel.data.model.TaxiStatus;
import com.lorrorix.travel.data.state.TaxiStatusStore;

import io.reactivex.functions.Consumer;

final class ModelSaveConsumer implements Consumer<TaxiStatus> {
    private final TaxiStatusStore store;

    private ModelSaveConsumer(TaxiStatusStore store) {
        this.store = store;
    }

    static Consumer<TaxiStatus> create(TaxiStatusStore store) {
        return new ModelSaveConsumer(store);
    }

    @Override
    public final void accept(TaxiStatus value) {
        store.updateTaxiStatus(value);
    }
}
