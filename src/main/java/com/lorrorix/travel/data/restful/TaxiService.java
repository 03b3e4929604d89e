/*
 * Retrofit declarations for a driver's taxi orders: listing current and completed orders, fetching
 * one, moving it through accept, progress and complete, and cancelling, reassigning or rejecting
 * it. Cancel and reassign take a reason id from the matching reason-list calls. Several calls
 * return raw String bodies for the caller to parse.
 */
package com.lorrorix.travel.data.restful;

import com.lorrorix.travel.data.model.Order;
import com.lorrorix.travel.data.model.TaxiStatus;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface TaxiService {

    /**
     * The repeated status_in[] parameter selects orders whose status is accepted, arrived or
     * in_progress.
     */
    @GET("drivers/{id}/taxis/?q[status_in][]=accepted&q[status_in][]=arrived&q[status_in][]=in_progress")
    Observable<String> getDriverCurrentTaxi(@Path("id") long driverId);

    /**
     * Pages through completed orders; page and per_page are appended after the fixed filter.
     */
    @GET("drivers/{id}/taxis/?q[status_in][]=completed")
    Observable<String> getDriverAllCompletedTaxi(@Path("id") long driverId,
                                        @Query("page") int page,
                                        @Query("per_page") int pre_page);

    @GET("taxis/{id}")
    Observable<Order> getTaxi(@Path("id") long taxiId);

    /**
     * The path id is the driver's, while the form field id carries the taxi being accepted.
     */
    @POST("drivers/{id}/taxis/accept")
    @FormUrlEncoded
    Observable<Order> acceptTaxi(@Path("id") long driverId,
                                     @Field("id") long taxiId);

    @POST("taxis/{id}/progress")
    Observable<Order> progressTaxi(@Path("id") long taxiId);

    @POST("taxis/{id}/complete")
    Observable<Order> completeTaxi(@Path("id") long taxiId);

    @POST("taxis/{id}/driver_cancel")
    @FormUrlEncoded
    Observable<Order> driverCancelTaxi(@Path("id") long taxiId, @Field("cancel_reason_id") long reasonId);

    @POST("taxis/{id}/reassign")
    @FormUrlEncoded
    Observable<Order> reassign(@Path("id") long taxiId, @Field("reassign_reason_id") long reasonId);

    @GET("reassign_reasons?q[reassign_type_eq]=taxi_driver")
    Observable<String> getReassignReasonList();

    @GET("listen/taxi_status")
    Observable<String> taxiStatus();

    @POST("taxis/{id}/reject")
    Observable<String> rejectTaxi(@Path("id") long taxiId);

    /**
     * Free-form filters go in the QueryMap, one query parameter per map entry.
     */
    @GET("drivers/{id}/taxis")
    Observable<String> queryTaxi(@Path("id") long driverId, @QueryMap Map<String, String> params);

    @GET("cancel_reasons?q[cancel_type_eq]=taxi_driver")
    Observable<String> getCancelReasonList();

    @POST("listen/online_taxi")
    Observable<TaxiStatus> onlineTaxi();

    @POST("listen/offline_taxi")
    Observable<TaxiStatus> offlineTaxi();

    /**
     * Object values let the patch body hold non-string entries.
     */
    @PATCH("taxis/{id}")
    Observable<Order> updateTaxi(@Path("id") long taxiId, @Body HashMap<String, Object> updatePayload);
}
