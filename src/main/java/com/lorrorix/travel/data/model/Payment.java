/*
 * Parcelable order leg read by Gson, with addresses, status, sequence, times and driver and
 * vehicle ids. Order reads the status and end time of the first leg in its list.
 */
package com.lorrorix.travel.data.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Payment implements Parcelable {
    public static TypeAdapter<Payment> typeAdapter(Gson gson) {
        return new AbstractPayment.PaymentTypeAdapter(gson);
    }

    public abstract int getId();

    public abstract int getOrderId();

    public abstract double getMileage();

    public abstract String getFromAddress();

    /**
     * Nullable, as is the end time, unlike the start address and start time.
     */
    @Nullable
    public abstract String getToAddress();

    public abstract String getStatus();

    public abstract int getSequence();

    public abstract String getStartTime();

    @Nullable
    public abstract String getEndTime();

    public abstract String getDriverId();

    public abstract String getVehicleId();
}
