/*
 * Shared stateless Consumer: every emission calls the static
 * TaxiOrderManager.markCancelReasonTime, whatever the value.
 */
package com.lorrorix.travel.data.api;

import io.reactivex.functions.Consumer;

final class ResetConsumer implements Consumer<Object> {
    final static Consumer instance = new ResetConsumer();

    private ResetConsumer() {
    }

    @Override
    public final void accept(Object ignore) throws Exception {
        TaxiOrderManager.markCancelReasonTime();
    }
}
