/*
 * Plain mutable holder that Gson fills from snake_case JSON keys, one public field per key.
 */
package com.lorrorix.travel.data.model;

import com.google.gson.annotations.SerializedName;

public final class OssCredentials {

    @SerializedName("access_key_id")
    public String accessKeyId;

    @SerializedName("access_key_secret")
    public String accessKeySecret;

    @SerializedName("end_point")
    public String endPoint;

    @SerializedName("bucket")
    public String bucket;

    @SerializedName("sts_token")
    public String stsToken;
}
