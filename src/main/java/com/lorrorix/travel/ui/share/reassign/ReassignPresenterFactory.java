/*
 * Dagger factory whose get() builds a new ReassignPresenter from the current TaxiOrderManager
 * provider value. Because a new presenter is made on each call, each injected activity gets its
 * own order, reasons and selection.
 */
package com.lorrorix.travel.ui.share.reassign;

import com.lorrorix.travel.data.api.TaxiOrderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReassignPresenterFactory implements Factory {
    private final Provider<TaxiOrderManager> orderManagerProvider;

    private ReassignPresenterFactory(Provider<TaxiOrderManager> repositoryProvider) {
        assert repositoryProvider != null;
        this.orderManagerProvider = repositoryProvider;
    }

    private ReassignPresenter providePresenter() {
        return new ReassignPresenter(this.orderManagerProvider.get());
    }

    public static Factory<ReassignPresenter> create(Provider<TaxiOrderManager> repositoryProvider) {
        return new ReassignPresenterFactory(repositoryProvider);
    }

    @Override
    public final Object get() {
        return providePresenter();
    }
}
