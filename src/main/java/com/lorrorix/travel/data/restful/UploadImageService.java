/*
 * Retrofit declarations for image upload: either a multipart POST to pictures, or a credential
 * flow where requestToken fetches OssCredentials, isFileExist checks a content hash, and
 * notifyServerOSSUploadSuccess posts that hash with its object key.
 */
package com.lorrorix.travel.data.restful;

import com.lorrorix.travel.data.model.OssCredentials;
import com.lorrorix.travel.data.model.Summary;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import org.json.JSONObject;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface UploadImageService {

    @GET("sts_pictures/token")
    Observable<OssCredentials> requestToken();

    @Multipart
    @POST("pictures")
    Observable<Summary> uploadImage(@Part MultipartBody.Part file);

    @GET("sts_pictures/exist")
    Observable<JSONObject> isFileExist(@Query("hash") String fileMD5);

    @FormUrlEncoded
    @POST("sts_pictures")
    Observable<Summary> notifyServerOSSUploadSuccess(@Field("hash") String md5,
                                            @Field("object_key") String objectKey);

}
