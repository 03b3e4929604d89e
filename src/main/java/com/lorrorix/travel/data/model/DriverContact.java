/*
 * AutoValue contact model with a name, address, email and phone number, where the phone number
 * maps to the JSON key phone_number and Gson handling comes from the AgencyValue adapter.
 */
package com.lorrorix.travel.data.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * contact model for driver
 */
@AutoValue
public abstract class DriverContact implements Parcelable {

    public abstract String getName();

    public abstract String getAddress();

    public abstract String getEmail();

    @SerializedName(value = "phone_number")
    public abstract String getPhoneNumber();

    public static TypeAdapter<DriverContact> typeAdapter(Gson gson) {
        return new AgencyValue.AgencyTypeAdapter(gson);
    }
}
