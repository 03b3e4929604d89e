/*
 * Declares the AutoValue-based API result model, wiring a Marshal factory and mapper over
 * ApiResultImpl, a Gson adapter factory and a lazily built shared default instance.
 */
package com.lorrorix.travel.data.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrorix.travel.database.AuditModel;

@AutoValue
public abstract class ApiResult implements AuditModel {


    public static final Marshal<ApiResult> FACTORY = new Marshal<>(ApiResultImpl::new);

    public static final Mapper<ApiResult> DEFAULT_TYPE = FACTORY.mapper();

    /**
     * Volatile so that the double-checked lazy initialisation in getDefault publishes a fully
     * built instance to other threads.
     */
    private static volatile ApiResult instance = null;

    public static TypeAdapter<ApiResult> typeAdapter(Gson gson) {
        return new ApiResultImpl.ApiResultTypeAdapter(gson);
    }

    // Lazily created shared result with empty state and message.
    public static ApiResult getDefault() {
        if (instance == null) {
            synchronized (Profile.class) {
                if (instance == null) {
                    instance = new ApiResultImpl("", "");
                }
            }
        }
        return instance;
    }
}
