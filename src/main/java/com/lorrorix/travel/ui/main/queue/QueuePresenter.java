/*
 * Holds the queue screen's data access. The online flag and its stream come from the
 * TaxiStatusStore, spoken status text comes from the StatusRepository, and two memoized commands
 * wrap the repository's online and listen requests. QueueFragment uses listenStatus when isOnline
 * is true and onlineStatus otherwise.
 */
package com.lorrorix.travel.ui.main.queue;

import com.lorrorix.command.Memoized;
import com.lorrorix.travel.data.api.StatusRepository;
import com.lorrorix.travel.data.api.TaxiOrderManager;
import com.lorrorix.travel.data.model.TaxiStatus;
import com.lorrorix.travel.data.state.TaxiStatusStore;

public final class QueuePresenter {
    /**
     * Stored but read by no method in this class.
     */
    private TaxiOrderManager taxiOrderManager;
    private StatusRepository statusRepository;
    private TaxiStatusStore taxiStatusStore;
    final Memoized<TaxiStatus> onlineStatus;
    final Memoized<TaxiStatus> listenStatus;

    public QueuePresenter(TaxiOrderManager taxiOrderManager, StatusRepository statusRepository, TaxiStatusStore taxiStatusStore) {
        this.statusRepository = statusRepository;
        this.taxiStatusStore = taxiStatusStore;
        this.taxiOrderManager = taxiOrderManager;
        onlineStatus = Memoized.create(new QueueOnlineStateFunction(this.statusRepository));
        listenStatus = Memoized.create(new QueueListenStateFunction(this.statusRepository));
    }

    final public boolean isOnline() {
        TaxiStatus onlineState = taxiStatusStore.getCurrentState().getTaxiStatus();
        // A missing status counts as offline.
        return onlineState != null && onlineState.isEnabled();
    }

    final public io.reactivex.Observable<TaxiStatus> observeOnlineState() {
        return taxiStatusStore
                .getStates()
                .map(state -> state.getTaxiStatus());
    }

    final public io.reactivex.Observable<String> observeTaxiStatus() {
        return statusRepository.statusMessages();
    }

    /**
     * Used by QueueOnlineStateFunction, so onlineStatus loads listenState; likewise
     * fetchOnlineState serves listenStatus through QueueListenStateFunction.
     */
    static final io.reactivex.Observable fetchListenState(StatusRepository statusRepository) throws Exception {
        return statusRepository.listenState();
    }

    static final io.reactivex.Observable fetchOnlineState(StatusRepository statusRepository) throws Exception {
        return statusRepository.onlineState();
    }
}
