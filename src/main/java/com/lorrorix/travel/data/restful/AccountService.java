/*
 * Retrofit declarations for phone sign-in: fetchVerificationCode requests a code for a phone
 * number, requestToken exchanges that code at oauth/token, and refreshToken posts a refresh token
 * to the same path. All three are form-encoded and carry a No-Authentication header.
 */
package com.lorrorix.travel.data.restful;

import com.lorrorix.travel.data.model.Token;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AccountService {

    @FormUrlEncoded
    @Headers("No-Authentication: true")
    @POST("verification_codes")
    Observable<String> fetchVerificationCode(@Field("verification_action") String verificationAction,
                                    @Field("phone_number") String phoneNumber);

    @FormUrlEncoded
    @Headers({"No-Authentication: true", "action: access_token"})
    @POST("oauth/token")
    Observable<Token> requestToken(@Field("grant_type") String grantType,
                                        @Field("client_id") String clientId,
                                        @Field("phone_number") String phoneNumber,
                                        @Field("verification_code") String verificationCode);

    @FormUrlEncoded
    @Headers({"No-Authentication: true", "action: refresh_token"})
    @POST("oauth/token")
    Observable<Token> refreshToken(@Field("grant_type") String grantType,
                                       @Field("refresh_token") String refreshToken);
}
