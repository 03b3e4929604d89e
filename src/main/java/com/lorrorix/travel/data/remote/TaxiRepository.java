package com.lorrorix.travel.data.remote;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrorix.travel.data.model.CachedRecord;
import com.lorrorix.travel.data.model.Order;
import com.lorrorix.travel.data.model.SearchRecord;
import com.lorrorix.travel.data.model.TaxiStatus;
import com.lorrorix.travel.data.restful.TaxiService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * Taxi calls of the driver. Replies that TaxiService returns as plain text (lists, status) are
 * parsed here with the injected Gson.
 */
public final class TaxiRepository {
    /**
     * Set by TaxiRepository_MembersInjector right after construction.
     */
    Gson gson;

    private final TaxiService taxiService;

    public TaxiRepository(TaxiService taxiService) {
        this.taxiService = taxiService;
    }

    public Observable<Order> getTaxi(long taxiId) {
        return taxiService.getTaxi(taxiId);
    }

    /**
     * Accepts (grabs) the taxi for the driver; the reply is the accepted taxi.
     */
    public Observable<Order> getUserTaxi(long driverId, long taxiId) {
        return taxiService.acceptTaxi(driverId, taxiId);
    }

    /**
     * The driver's accepted, arrived and in-progress taxis.
     */
    public Observable<List<Order>> getActiveTaxis(long driverId) {
        return taxiService.getDriverCurrentTaxi(driverId)
                .map(json -> parseTaxis(json));
    }

    /**
     * One page of the driver's completed taxis.
     */
    public Observable<List<Order>> getCompletedTaxis(long driverId, int page, int perPage) {
        return taxiService.getDriverAllCompletedTaxi(driverId, page, perPage)
                .map(json -> parseTaxis(json));
    }

    public Observable<Order> progressTaxi(long taxiId) {
        return taxiService.progressTaxi(taxiId);
    }

    public Observable<Order> completeTaxi(long taxiId) {
        return taxiService.completeTaxi(taxiId);
    }

    /**
     * Gives the server's text reply unchanged.
     */
    public Observable<String> rejectTaxi(long taxiId) {
        return taxiService.rejectTaxi(taxiId);
    }

    public Observable<Order> updateTaxi(long taxiId, HashMap<String, Object> changes) {
        return taxiService.updateTaxi(taxiId, changes);
    }

    public Observable<Order> reassignTaxi(long taxiId, long reasonId) {
        return taxiService.reassign(taxiId, reasonId);
    }

    public Observable<Order> driverCancelTaxi(long taxiId, long reasonId) {
        return taxiService.driverCancelTaxi(taxiId, reasonId);
    }

    public Observable<List<CachedRecord>> getCancelReasons() {
        return taxiService.getCancelReasonList()
                .map(json -> gson.<List<CachedRecord>>fromJson(json,
                        new TypeToken<List<CachedRecord>>() {
                        }.getType()));
    }

    public Observable<List<SearchRecord>> getReassignReasons() {
        return taxiService.getReassignReasonList()
                .map(json -> gson.<List<SearchRecord>>fromJson(json,
                        new TypeToken<List<SearchRecord>>() {
                        }.getType()));
    }

    /**
     * Starts listening for dispatched orders.
     */
    public Observable<TaxiStatus> onlineTaxi() {
        return taxiService.onlineTaxi();
    }

    /**
     * Stops listening for dispatched orders.
     */
    public Observable<TaxiStatus> offlineTaxi() {
        return taxiService.offlineTaxi();
    }

    /**
     * The driver's current listening state as the server keeps it.
     */
    public Observable<TaxiStatus> getTaxiStatus() {
        return taxiService.taxiStatus()
                .map(json -> gson.fromJson(json, TaxiStatus.class));
    }

    private List<Order> parseTaxis(String json) {
        // The list endpoints answer with a JSON array of taxis.
        return gson.fromJson(json, new TypeToken<List<Order>>() {
        }.getType());
    }
}
