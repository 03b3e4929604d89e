/*
 * Dagger factory that builds a new QueuePresenter on each get. It takes one value from each of its
 * three providers and passes them in the constructor's order: order manager, status repository,
 * status store. create only stores the providers, so nothing is built until get.
 */
package com.lorrorix.travel.ui.main.queue;

import dagger.internal.Factory;

import com.lorrorix.travel.data.api.StatusRepository;
import com.lorrorix.travel.data.api.TaxiOrderManager;
import com.lorrorix.travel.data.state.TaxiStatusStore;

import javax.inject.Provider;

public final class QueuePresenter_Factory implements Factory<QueuePresenter> {
    private final Provider<TaxiOrderManager> taxiOrderRepositoryProvider;

    private final Provider<StatusRepository> driverRepositoryProvider;

    private final Provider<TaxiStatusStore> taxiStatusRepositoryProvider;

    private QueuePresenter_Factory(Provider<TaxiOrderManager> taxiOrderRepositoryProvider,
            Provider<StatusRepository> driverRepositoryProvider,
            Provider<TaxiStatusStore> taxiStatusRepositoryProvider) {
        // These asserts only check for null when assertions are enabled; otherwise a null provider
        // fails on its first get.
        assert taxiOrderRepositoryProvider != null;
        this.taxiOrderRepositoryProvider = taxiOrderRepositoryProvider;
        assert driverRepositoryProvider != null;
        this.driverRepositoryProvider = driverRepositoryProvider;
        assert taxiStatusRepositoryProvider != null;
        this.taxiStatusRepositoryProvider = taxiStatusRepositoryProvider;
    }

    @Override
    public final QueuePresenter get() {
        return newQueuePresenter();
    }

    private QueuePresenter newQueuePresenter() {
        // Providers are called in argument order and nothing is cached, so two get calls give two
        // presenters, each with its own memoized commands.
        return new QueuePresenter(taxiOrderRepositoryProvider.get(), driverRepositoryProvider.get(),
                taxiStatusRepositoryProvider.get());
    }

    public static Factory<QueuePresenter> create(Provider<TaxiOrderManager> taxiOrderRepositoryProvider,
            Provider<StatusRepository> driverRepositoryProvider,
            Provider<TaxiStatusStore> taxiStatusRepositoryProvider) {
        return new QueuePresenter_Factory(taxiOrderRepositoryProvider, driverRepositoryProvider,
                taxiStatusRepositoryProvider);
    }
}
