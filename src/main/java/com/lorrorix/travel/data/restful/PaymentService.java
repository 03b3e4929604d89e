/*
 * Retrofit declarations that post receipt maps to create payments under a ride or taxi id, and
 * settle a payment by its id through a cash endpoint.
 */
package com.lorrorix.travel.data.restful;

import com.lorrorix.travel.data.model.Payment;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PaymentService {

    @POST("rides/{id}/payments")
    Observable<Payment> paymentRide(
            @Path("id") long driverId,
            @Body HashMap<String, String> receipt);

    @POST("taxis/{id}/payments")
    Observable<Payment> sendPayment(
            @Path("id") long taxiId,
            @Body HashMap<String, String> receipt);

    @FormUrlEncoded
    @POST("payment_methods/cash/pay")
    Observable<Payment> paidByCash(@Field("payment_id") long paymentId);

}
