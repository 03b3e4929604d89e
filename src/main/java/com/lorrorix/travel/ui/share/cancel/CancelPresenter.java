package com.lorrorix.travel.ui.share.cancel;

import com.lorrorix.command.Memoized;
import com.lorrorix.travel.data.api.NewOrderManager;
import com.lorrorix.travel.data.api.TaxiOrderManager;
import com.lorrorix.travel.data.model.BaseOrder;
import com.lorrorix.travel.data.model.CachedRecord;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the driver's cancel reasons and cancels the order with the picked one, as ReassignPresenter
 * does for reassigning.
 */
public final class CancelPresenter {
    private TaxiOrderManager orderManager;
    private BaseOrder order;
    private String orderType;
    private List<CachedRecord> reasons;
    /**
     * Defaults to 0, so with no selection the first loaded reason is used.
     */
    int selectedIndex = 0;

    public CancelPresenter(TaxiOrderManager repository) {
        this.orderManager = repository;
    }

    public final void setOrder(BaseOrder order) {
        this.order = order;
        // Only a "taxi" order reaches the order manager.
        this.orderType = NewOrderManager.typeOf(this.order);
    }

    /**
     * The reason texts in record order, so a selector index maps straight back to reasons.
     */
    static List<String> toReasonNames(List<CachedRecord> records) {
        List<String> names = new ArrayList<>();
        for (CachedRecord record : records) {
            names.add(record.reason());
        }
        return names;
    }

    public final void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public final Memoized<List<String>> observeReasons() {
        return Memoized.create(input -> loadReasons());
    }

    /**
     * Cached reasons (under 7 days old) first, else the server's list.
     */
    final Observable<List<String>> loadReasons() {
        if (!"taxi".equals(this.orderType)) {
            return Observable.empty();
        }
        // Keeps the records so cancelOrder can turn the selected index into a reason id.
        return this.orderManager.loadCachedTaxis()
                .doOnNext(list -> reasons = list)
                .map(CancelPresenter::toReasonNames);
    }

    public final Memoized<BaseOrder> observeOrder() {
        return Memoized.create(input -> cancelOrder());
    }

    /**
     * POST taxis/{id}/driver_cancel with the selected reason; reasons must be loaded first.
     */
    final Observable<BaseOrder> cancelOrder() {
        if ("taxi".equals(this.orderType)) {
            return this.orderManager.confirmTaxiAccept(this.order.getId(), this.reasons.get(this.selectedIndex).reasonId()).cast(BaseOrder.class);
        }
        return Observable.empty();
    }
}
