/*
 * Parcelable bank card read by Gson, with helpers that shorten or mask the card number for
 * display.
 */
package com.lorrorix.travel.data.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Passenger implements Parcelable {

    public static TypeAdapter<Passenger> typeAdapter(Gson gson) {
        return new AbstractUser.UserTypeAdapter(gson);
    }

    public abstract int getId();

    public abstract String getNumber();

    @Nullable
    public abstract String getHolderName();

    public abstract String getBankName();

    @Nullable
    public abstract String getExpiry();

    public abstract String getBrand();

    public abstract String getType();

    /**
     * Returns the last four characters, e.g. "6222021234" gives "1234"; a number of four
     * characters or fewer comes back whole.
     */
    public final String getLastFourDigits() {
        return getNumber().length() > 4 ? getNumber().substring(this.getNumber().length() - 4, this.getNumber().length()) : getNumber();
    }

    /**
     * Keeps the first three characters and everything from index 7 on, replacing four characters
     * with stars: "6222021234567890" gives "622****234567890", the same length. A number of seven
     * characters or fewer is returned whole.
     */
    public final String getMaskedNumber() {
        return getNumber().length() > 7 ? getNumber().substring(0, 3) + "****" + this.getNumber().substring(7, this.getNumber().length()) : getNumber();
    }

}
