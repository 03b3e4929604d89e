package com.lorrorix.travel.data.api;

import com.lorrorix.travel.data.Eventbus.ChauffeurDispatchEvent;
import com.lorrorix.travel.data.Eventbus.LogoutEvent;
import com.lorrorix.travel.data.Eventbus.RefreshEvent;
import com.lorrorix.travel.data.model.TaxiStatus;
import com.lorrorix.travel.data.remote.TaxiRepository;
import com.lorrorix.travel.data.state.TaxiStatusStore;
import com.lorrorix.travel.data.state.UserDataStore;
import com.lorrorix.travel.util.RxBus;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * The driver's listening (online) state: switches it on the server, keeps TaxiStatusStore in step
 * with the server and gives the sentence spoken when it changes.
 */
public final class StatusRepository {
    private final TaxiStatusStore taxiStatusStore;
    private final TaxiRepository taxiRepository;
    private final RxBus rxBus;
    private final UserDataStore userDataStore;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public StatusRepository(TaxiStatusStore taxiStatusStore, TaxiRepository taxiRepository,
                            RxBus rxBus, UserDataStore userDataStore) {
        this.taxiStatusStore = taxiStatusStore;
        this.taxiRepository = taxiRepository;
        this.rxBus = rxBus;
        this.userDataStore = userDataStore;
        // A dispatch push about the taxi status asks for a fresh read.
        rxBus.toObservable(ChauffeurDispatchEvent.TaxiStatusEvent.class)
                .subscribe(new ConfigSaveConsumer(rxBus));
        // Every refresh request reads the status from the server into the store.
        rxBus.toObservable(RefreshEvent.TaxiStatusEvent.class)
                .subscribe(new ConfigRefreshConsumer(this));
        // Logout drops a read that is still running.
        rxBus.toObservable(LogoutEvent.class)
                .subscribe(new ConfigClearConsumer(this));
    }

    /**
     * Ends the online state: the driver stops listening for orders (POST listen/offline_taxi).
     */
    public Observable<TaxiStatus> onlineState() {
        return taxiRepository.offlineTaxi()
                .doOnNext(StateSaveConsumer.create(taxiStatusStore));
    }

    /**
     * Starts listening for orders (POST listen/online_taxi).
     */
    public Observable<TaxiStatus> listenState() {
        return taxiRepository.onlineTaxi()
                .doOnNext(StateUpdateConsumer.create(taxiStatusStore));
    }

    /**
     * One sentence each time the stored state turns on or off; the state held at subscription is
     * not spoken.
     */
    public Observable<String> statusMessages() {
        return taxiStatusStore.getStates()
                .map(state -> state.getTaxiStatus().isEnabled())
                .distinctUntilChanged()
                .skip(1)
                .map(listening -> listening ? "已上线，开始接单" : "已下线，停止接单");
    }

    /**
     * Reads the status from the server (GET listen/taxi_status) and stores it.
     */
    final Observable<TaxiStatus> getConfig() {
        return taxiRepository.getTaxiStatus()
                .doOnNext(StoreSaveConsumer.create(taxiStatusStore));
    }

    /**
     * Reads the status in the background; a failed read is only logged.
     */
    final void refreshConfig() {
        disposables.add(getConfig()
                .subscribeOn(Schedulers.io())
                .subscribe(EmptyConsumer.instance, Timber::e));
    }

    final void clearConfig() {
        disposables.clear();
    }

    /**
     * Puts the store back to its default (offline) state.
     */
    final void clearCache() {
        taxiStatusStore.reset();
    }

    /**
     * Marks the driver offline in the store without asking the server.
     */
    final void releaseConfig() {
        taxiStatusStore.updateTaxiStatus(TaxiStatus.getDefault());
    }

    static void saveConfig(RxBus rxBus) {
        rxBus.post(new RefreshEvent.TaxiStatusEvent());
    }
}
