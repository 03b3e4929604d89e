package com.lorrorix.travel.ui.main.queue;

import a.a.b_2;

import com.lorrorix.travel.data.api.StatusRepository;
import com.lorrorix.travel.data.api.TaxiOrderManager;
import com.lorrorix.travel.data.state.TaxiStatusStore;

import javax.a.a_2;

/**
 * Builds a new QueuePresenter on every request; nothing is kept between calls.
 */
public final class QueuePresenter_Factory implements b_2<QueuePresenter> {
    private final a_2<TaxiOrderManager> taxiOrderRepositoryProvider;

    private final a_2<StatusRepository> driverRepositoryProvider;

    private final a_2<TaxiStatusStore> taxiStatusRepositoryProvider;

    private QueuePresenter_Factory(a_2<TaxiOrderManager> taxiOrderRepositoryProvider,
            a_2<StatusRepository> driverRepositoryProvider,
            a_2<TaxiStatusStore> taxiStatusRepositoryProvider) {
        // Checked only when assertions are enabled. A null provider otherwise fails on its first
        // use.
        assert taxiOrderRepositoryProvider != null;
        this.taxiOrderRepositoryProvider = taxiOrderRepositoryProvider;
        assert driverRepositoryProvider != null;
        this.driverRepositoryProvider = driverRepositoryProvider;
        assert taxiStatusRepositoryProvider != null;
        this.taxiStatusRepositoryProvider = taxiStatusRepositoryProvider;
    }

    @Override
    public final QueuePresenter a() {
        return newQueuePresenter();
    }

    private QueuePresenter newQueuePresenter() {
        // The order must follow QueuePresenter's constructor: TaxiOrderManager, then
        // StatusRepository, then TaxiStatusStore.
        return new QueuePresenter(taxiOrderRepositoryProvider.a(), driverRepositoryProvider.a(),
                taxiStatusRepositoryProvider.a());
    }

    public static b_2<QueuePresenter> create(a_2<TaxiOrderManager> taxiOrderRepositoryProvider,
            a_2<StatusRepository> driverRepositoryProvider,
            a_2<TaxiStatusStore> taxiStatusRepositoryProvider) {
        return new QueuePresenter_Factory(taxiOrderRepositoryProvider, driverRepositoryProvider,
                taxiStatusRepositoryProvider);
    }
}
