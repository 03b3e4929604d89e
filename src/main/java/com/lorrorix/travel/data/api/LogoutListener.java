/*
 * Consumer that TaxiOrderManager subscribes to LogoutEvent; it ignores the event and clears that
 * manager's CompositeDisposable.
 */
package com.lorrorix.travel.data.api;

import io.reactivex.functions.Consumer;

final class LogoutListener implements Consumer {
    private final TaxiOrderManager manager;

    LogoutListener(TaxiOrderManager manager) {
        this.manager = manager;
    }

    @Override
    public final void accept(Object event) throws Exception {
        manager.clearDisposables();
    }
}
