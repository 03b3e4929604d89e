/*
 * Carries a nullable status and message with the taxi id of a dispatch update.
 */
package com.lorrorix.travel.data.Eventbus;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class ChauffeurDispatchEvent {
    @Nullable
    public String status;
    /**
     * The JSON key for this field is taxi_id, not the Java field name.
     */
    @SerializedName("taxi_id")
    public int taxiId;
    @Nullable
    public String message;

    /**
     * Empty marker type whose class alone identifies the event.
     */
    public static class TaxiStatusEvent {

    }

    @Override
    public String toString() {
        return "ChauffeurDispatchEvent{" +
                "status=" + status +
                ", taxiId=" + taxiId +
                ", message=" + message +
                "'}";
    }
}
