package com.lorrorix.travel.data.restful;

import io.reactivex.k;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface BankcardService {

    @POST
    k<String> getCard(@Url String url, @Body HashMap<String, String> params);

}
