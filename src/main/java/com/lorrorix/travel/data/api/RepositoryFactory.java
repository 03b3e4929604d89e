/*
 * Factory that wires ten Providers into a new TaxiOrderManager on every get. The dependencies
 * cover the remote taxi and payment repositories, RxBus, speech, a database helper, the order,
 * user and taxi-status stores, notifications and an app reminder. Read each field by its Provider
 * type rather than its name: for example, cacheProvider supplies the DatabaseHelper,
 * repositoryProvider the OrderStateStore and appProvider the OpenAppReminder.
 */
package com.lorrorix.travel.data.api;

import com.lorrorix.travel.data.database.DatabaseHelper;
import com.lorrorix.travel.data.OpenAppReminder;
import com.lorrorix.travel.data.remote.PaymentRepository;
import com.lorrorix.travel.data.remote.TaxiRepository;
import com.lorrorix.travel.data.state.OrderStateStore;
import com.lorrorix.travel.data.state.TaxiStatusStore;
import com.lorrorix.travel.data.state.UserDataStore;
import com.lorrorix.travel.message.SpeechManager;
import com.lorrorix.travel.ui.NotificationHelper;
import com.lorrorix.travel.util.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory {
    private final Provider<TaxiRepository> apiProvider;
    private final Provider<RxBus> utilProvider;
    private final Provider<SpeechManager> deviceProvider;
    private final Provider<PaymentRepository> dataProvider;
    private final Provider<DatabaseHelper> cacheProvider;
    private final Provider<OrderStateStore> repositoryProvider;
    private final Provider<UserDataStore> configProvider;
    private final Provider<TaxiStatusStore> storeProvider;
    private final Provider<NotificationHelper> uiProvider;
    private final Provider<OpenAppReminder> appProvider;

    /**
     * Factory is implemented raw, so the TaxiOrderManager is returned as Object. Typed access
     * comes through the Factory<TaxiOrderManager> from create.
     */
    @Override
    public final Object get() {
        return createRepository();
    }

    private RepositoryFactory(
            Provider<TaxiRepository> apiProvider,
            Provider<RxBus> utilProvider,
            Provider<SpeechManager> deviceProvider,
            Provider<PaymentRepository> dataProvider,
            Provider<DatabaseHelper> cacheProvider,
            Provider<OrderStateStore> repositoryProvider,
            Provider<UserDataStore> configProvider,
            Provider<TaxiStatusStore> storeProvider,
            Provider<NotificationHelper> uiProvider,
            Provider<OpenAppReminder> appProvider) {
        // Each assert guards one Provider only when assertions are enabled. With them off, a null
        // Provider fails in createRepository on the first get.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert utilProvider != null;
        this.utilProvider = utilProvider;
        assert deviceProvider != null;
        this.deviceProvider = deviceProvider;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert configProvider != null;
        this.configProvider = configProvider;
        assert storeProvider != null;
        this.storeProvider = storeProvider;
        assert uiProvider != null;
        this.uiProvider = uiProvider;
        assert appProvider != null;
        this.appProvider = appProvider;
    }

    /**
     * Arguments are positional and are passed in this order: TaxiRepository, RxBus, SpeechManager,
     * PaymentRepository, DatabaseHelper, OrderStateStore, UserDataStore, TaxiStatusStore,
     * NotificationHelper, OpenAppReminder. Any change to the TaxiOrderManager constructor must
     * keep this list in step. Each Provider is asked afresh per call.
     */
    private TaxiOrderManager createRepository() {
        return new TaxiOrderManager(
                apiProvider.get(),
                utilProvider.get(),
                deviceProvider.get(),
                dataProvider.get(),
                cacheProvider.get(),
                repositoryProvider.get(),
                configProvider.get(),
                storeProvider.get(),
                uiProvider.get(),
                appProvider.get());
    }

    /**
     * The parameter order here matches the private constructor exactly. Callers must pass the
     * Providers in this sequence.
     */
    public static Factory<TaxiOrderManager> create(
            Provider<TaxiRepository> apiProvider,
            Provider<RxBus> utilProvider,
            Provider<SpeechManager> deviceProvider,
            Provider<PaymentRepository> dataProvider,
            Provider<DatabaseHelper> cacheProvider,
            Provider<OrderStateStore> repositoryProvider,
            Provider<UserDataStore> configProvider,
            Provider<TaxiStatusStore> storeProvider,
            Provider<NotificationHelper> uiProvider,
            Provider<OpenAppReminder> appProvider) {
        return new RepositoryFactory(
                apiProvider, utilProvider, deviceProvider, dataProvider, cacheProvider, repositoryProvider, configProvider, storeProvider, uiProvider, appProvider);
    }
}
