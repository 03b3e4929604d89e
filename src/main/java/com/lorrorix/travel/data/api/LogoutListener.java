package com.lorrorix.travel.data.api;

import io.reactivex.c.f;

final class LogoutListener implements f {
    private final TaxiOrderManager manager;

    LogoutListener(TaxiOrderManager manager) {
        this.manager = manager;
    }

    /**
     * Any logout event clears the manager's disposables, whatever its payload.
     */
    @Override
    public final void a(Object event) throws Exception {
        manager.clearDisposables();
    }
}
