/*
 * Retrofit declarations for the signed-in user and driver records: the me endpoint serves both
 * time syncing and profile loading, driver info and account are read or patched by driver id, and
 * driver and vehicle details each have a POST and a PATCH on one path.
 */
package com.lorrorix.travel.data.restful;

import com.lorrorix.travel.data.model.ApiResult;
import com.lorrorix.travel.data.model.Driver;
import com.lorrorix.travel.data.model.IncomeAccount;
import com.lorrorix.travel.data.model.Profile;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface UserService {

    /**
     * Response<Void> discards the body, leaving the caller only the status and headers of the me
     * request.
     */
    @GET("me")
    Observable<Response<Void>> syncTime();

    @GET("me")
    Observable<Profile> getUserInfo();

    @PATCH("drivers/{id}")
    Observable<Map> updateDriverInfo(@Path("id") long driverId, @Body HashMap<String, String> params);

    @GET("drivers/{id}/account")
    Observable<IncomeAccount> getAccount(@Path("id") long driverId);

    /**
     * The taxiId argument fills the driver id segment, and the raw ResponseBody results leave
     * parsing to the caller.
     */
    @POST("drivers/{id}/driver_detail")
    Observable<ResponseBody> submitDriverDetail(@Path("id") long taxiId, @Body HashMap<String, String> payload);

    @POST("drivers/{id}/vehicle_detail")
    Observable<ResponseBody> submitVehicleDetail(@Path("id") long taxiId, @Body HashMap<String, String> payload);

    @PATCH("drivers/{id}/driver_detail")
    Observable<ResponseBody> updateDriverDetail(@Path("id") long taxiId, @Body HashMap<String, String> payload);

    @PATCH("drivers/{id}/vehicle_detail")
    Observable<ResponseBody> updateVehicleDetail(@Path("id") long taxiId, @Body HashMap<String, String> payload);

    @GET("drivers/{id}/audit")
    Observable<ApiResult> audit(@Path("id") long taxiId);

    @GET("drivers/{id}")
    Observable<Driver> getDriverDetail(@Path("id") long driverId);
}
