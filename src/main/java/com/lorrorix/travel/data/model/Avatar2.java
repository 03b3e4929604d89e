/*
 * Parcelable avatar holding an id and origin and thumbnail strings, with a static factory that
 * supplies Gson's adapter for this type.
 */
package com.lorrorix.travel.data.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Avatar2 implements Parcelable {
    public static TypeAdapter<Avatar2> typeAdapter(Gson gson) {
        return new Picture.PictureTypeAdapter(gson);
    }

    public abstract int getId();

    public abstract String getOrigin();

    public abstract String getThumbnail();

    /**
     * Returns a new instance on each call, with id 0 and empty origin and thumbnail.
     */
    public static Avatar2 empty() {
        return new CountRecord(0, "", "");
    }
}
