/*
 * Parcelable carpool status read by Gson, holding a route id, direction, status, rank and refusal
 * count.
 */
package com.lorrorix.travel.data.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class CarpoolStatus implements Parcelable {

    /**
     * Shared constant with route id 0, an empty direction, status "offline", rank 0 and 0
     * refusals.
     */
    public static final CarpoolStatus OFFLINE = new RouteInfoImpl(0, "", "offline", 0, 0);

    public static TypeAdapter<CarpoolStatus> typeAdapter(Gson gson) {
        return new RouteInfo.RouteInfoTypeAdapter(gson);
    }

    /**
     * Maps this value to the JSON key route_id instead of the method name.
     */
    @SerializedName("route_id")
    public abstract int getRouteId();

    @Nullable
    public abstract String getRouteDirection();

    @Nullable
    public abstract String getStatus();

    public abstract int getRank();

    public abstract int getRefusals();
}
