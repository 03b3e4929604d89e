/*
 * Declares the fields of a new-order event for AutoValue, which provides the immutable
 * implementation, and exposes the Gson adapter and factory methods. Both factories end in the same
 * constructor, so the null checks on the three reference fields apply however an event is made.
 */
package com.lorrorix.travel.data.Eventbus;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrorix.travel.data.model.BaseOrder;

@AutoValue
public abstract class NewOrderEvent implements Parcelable {
    public abstract String dispatchTime();

    public abstract String expiresTime();

    public abstract BaseOrder orderItem();

    public abstract double distance();

    /**
     * Returns a fresh adapter bound to the given Gson on each call.
     */
    public static TypeAdapter<NewOrderEvent> typeAdapter(Gson gson) {
        return new $AutoValue_NewOrderEvent.GsonTypeAdapter(gson);
    }

    /**
     * distance is a boxed Double unboxed on the way into the constructor, so it must not be null.
     */
    public static NewOrderEvent create(String dispatchTime, String expiresTime, BaseOrder orderItem, Double distance) {
        return new AutoValue_NewOrderEvent(dispatchTime, expiresTime, orderItem, distance);
    }

    /**
     * Uses 0.0 as the distance, for example when none is known.
     */
    public static NewOrderEvent create(String dispatchTime, String expiresTime, BaseOrder orderItem) {
        return create(dispatchTime, expiresTime, orderItem, 0.0);
    }

}
