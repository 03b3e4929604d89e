/*
 * Immutable value of a total, a name and a city; Gson reads and writes it through
 * ThumbnailRecord's type adapter.
 */
package com.lorrorix.travel.data.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Summary {

    public abstract int getTotal();

    public abstract String getName();

    public abstract String getCity();

    public static TypeAdapter<Summary> typeAdapter(Gson gson) {
        return new ThumbnailRecord.ThumbnailTypeAdapter(gson);
    }
}
