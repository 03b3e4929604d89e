/*
 * Retrofit declarations for carpool state changes: online, status and stop post a position map and
 * return CarpoolStatus, while offline posts no body and returns raw text.
 */
package com.lorrorix.travel.data.restful;

import com.lorrorix.travel.data.model.CarpoolStatus;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.PATCH;
import retrofit2.http.POST;

public interface StatusService {

    @POST("carpool/online")
    Observable<CarpoolStatus> carpool_online(@Body HashMap<String, String> position);

    @POST("carpool/offline")
    Observable<String> carpool_offline();

    @POST("carpool/status")
    Observable<CarpoolStatus> carpool_status(@Body HashMap<String, String> position);

    @POST("carpool/stop")
    Observable<CarpoolStatus> carpool_stop(@Body HashMap<String, String> position);

    /**
     * Object values let this body carry non-string entries, unlike the other calls here.
     */
    @PATCH("carpool")
    Observable<CarpoolStatus> carpool_route(@Body HashMap<String, Object> positions);
}
