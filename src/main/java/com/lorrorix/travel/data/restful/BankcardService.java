/*
 * Posts a string map to a caller-supplied URL and returns the raw body as text.
 */
package com.lorrorix.travel.data.restful;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface BankcardService {

    @POST
    Observable<String> getCard(@Url String url, @Body HashMap<String, String> params);

}
