/*
 * Parcelable pair of nullable thumbnail and original image URLs, with a static factory that
 * supplies Gson's adapter.
 */
package com.lorrorix.travel.data.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class PhotoUrls implements Parcelable{
    public static TypeAdapter<PhotoUrls> typeAdapter(Gson gson) {
        return new BankCardValue.BankCardTypeAdapter(gson);
    }

    @Nullable
    public abstract String getThumbnail();

    @Nullable
    public abstract String getOriginal();
}
