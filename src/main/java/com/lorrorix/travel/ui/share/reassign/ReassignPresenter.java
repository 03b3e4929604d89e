package com.lorrorix.travel.ui.share.reassign;

import com.lorrorix.command.Memoized;
import com.lorrorix.travel.data.api.NewOrderManager;
import com.lorrorix.travel.data.api.TaxiOrderManager;
import com.lorrorix.travel.data.model.BaseOrder;
import com.lorrorix.travel.data.model.SearchRecord;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the state one reassignment needs: the order, its type, the reason records from the last
 * load and the chosen index. Calls must come in order: setOrder, then loadReasons (through
 * observeReasons), then setSelectedIndex, then reassignOrder (through observeOrder). Only orders
 * of type "taxi" are handled. For any other type, both loaders return Observable.empty().
 */
public final class ReassignPresenter {
    private TaxiOrderManager orderManager;
    private BaseOrder order;
    private String orderType;
    private List<SearchRecord> reasons;
    /**
     * Defaults to 0, so without a selection the first loaded reason is sent.
     */
    int selectedIndex = 0;

    public ReassignPresenter(TaxiOrderManager repository) {
        this.orderManager = repository;
    }

    public final void setOrder(BaseOrder order) {
        this.order = order;
        this.orderType = NewOrderManager.typeOf(this.order);
    }

    /**
     * Keeps list order, so index i in the selector matches record i; an empty list gives an empty
     * list.
     */
    static List<String> toReasonNames(List<SearchRecord> records) {
        List<String> names = new ArrayList<>();
        for (SearchRecord record : records) {
            names.add(record.reason());
        }
        return names;
    }

    public final void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public final Memoized<List<String>> observeReasons() {
        return Memoized.create(new ReasonsLoadFunction(this));
    }

    final Observable<List<String>> loadReasons() throws Exception {
        Observable<List<SearchRecord>> reassignReasons = null;
        if ("taxi".equals(this.orderType)) {
            reassignReasons = this.orderManager.loadCachedReassignReasons();
        }
        // The raw records are saved before mapping, so each reason's reasonId can be looked up
        // later by the index chosen from the names.
        return reassignReasons != null ? reassignReasons.doOnNext(new io.reactivex.functions.Consumer<List<SearchRecord>>() {
            @Override
            public void accept(List<SearchRecord> list) {
                reasons = list;
            }
        }).map(new ReasonNamesMapper(this)) : Observable.empty();
    }

    public final Memoized<BaseOrder> observeOrder() {
        return Memoized.create(new ReassignRequestFunction(this));
    }

    /**
     * Needs loadReasons to have emitted and selectedIndex to be in range; with reasons A, B, C and
     * index 2, C's reasonId is sent.
     */
    final Observable<BaseOrder> reassignOrder() throws Exception {
        if ("taxi".equals(this.orderType)) {
            // A reassignment before any reasons are loaded hits a null reasons list here, and an
            // out-of-range index throws IndexOutOfBoundsException.
            return this.orderManager.reassignTaxi(this.order.getId(), this.reasons.get(this.selectedIndex).reasonId()).cast(BaseOrder.class);
        }
        return Observable.empty();
    }
}
