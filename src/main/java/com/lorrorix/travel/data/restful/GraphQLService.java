/*
 * Posts a string map to one fixed absolute URL and returns raw text.
 */
package com.lorrorix.travel.data.restful;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GraphQLService {

    @POST("https://api.rideshare.example/queries/")
    Observable<String> query(@Body HashMap<String, String> params);

}
