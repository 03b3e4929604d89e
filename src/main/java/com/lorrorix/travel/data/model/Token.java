/*
 * Access token value with a name, a code, and start and end times; it is parcelable and bound to
 * the TokenModel database mapping. The marshal is built from PeriodRecord's constructor and the
 * row mapper is taken from it. Gson conversion goes through AbstractAccessToken's adapter, and
 * getDefault lazily creates one shared placeholder token with both times at 0.
 */
package com.lorrorix.travel.data.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrorix.travel.database.TokenModel;

@AutoValue
public abstract class Token implements Parcelable, TokenModel {

    /**
     * Must stay above the mapper on the next line, because static initializers run in textual
     * order and the mapper is read from this marshal.
     */
    public static final TokenModel.Marshal<Token> creator = new TokenModel.Marshal<>(PeriodRecord::new);

    public static final com.squareup.sqldelight.RowMapper<Token> parcelCreator = creator.mapper();

    public abstract String getName();

    public abstract String getCode();

    public abstract long getStartTime();

    public abstract long getEndTime();

    public static TypeAdapter<Token> typeAdapter(Gson gson) {
        return new AbstractAccessToken.AccessTokenTypeAdapter(gson);
    }

    private static volatile Token instance;

    /**
     * Double-checked locking on a volatile field, so concurrent first callers still share a single
     * placeholder.
     */
    public static Token getDefault() {
        if (instance == null) {
            synchronized (Token.class) {
                if (instance == null) instance = new PeriodRecord("", "", 0, 0);
            }
        }
        return instance;
    }
}
