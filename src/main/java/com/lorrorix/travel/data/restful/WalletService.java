/*
 * Retrofit declarations for a user's bound accounts, using absolute URLs that replace the client's
 * base URL: a string-map query for the bound account, Alipay and WeChat authorization links by
 * user id with extra query parameters, and an Alipay signing call that returns an untyped map.
 */
package com.lorrorix.travel.data.restful;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface WalletService {

    /**
     * Posts to the same endpoint as GraphQLService.query.
     */
    @POST("https://api.rideshare.example/queries/")
    Observable<String> getBoundAccount(@Body HashMap<String, String> params);

    @GET("https://api.rideshare.example/api/v2/users/{user_id}/authorizations/alipay/link")
    Observable<String> authAlipay(@Path("user_id") long userId, @QueryMap Map<String, String> params);

    @GET("https://api.rideshare.example/api/v2/users/{user_id}/authorizations/wechat_taxi/link")
    Observable<String> authWeChat(@Path("user_id") long userId, @QueryMap Map<String, String> params);

    @POST("https://api.rideshare.example/api/v2/alipay/auth_code")
    Observable<HashMap> alipaySign(@Body HashMap<String, String> params);

}
