/*
 * Holds a single enabled flag, is parcelable, and converts to and from JSON through
 * AbstractOnlineStatus's Gson adapter. getDefault lazily creates one shared FlagRecord with the
 * flag false, using double-checked locking on a volatile field.
 */
package com.lorrorix.travel.data.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class TaxiStatus implements Parcelable {

    private static volatile TaxiStatus instance;

    public abstract boolean isEnabled();

    public static TypeAdapter<TaxiStatus> typeAdapter(Gson gson) {
        return new AbstractOnlineStatus.OnlineStatusTypeAdapter(gson);
    }

    public static TaxiStatus getDefault() {
        if (instance == null) {
            synchronized (Profile.class) {
                if (instance == null) instance = new FlagRecord(false);
            }
        }
        return instance;
    }
}
