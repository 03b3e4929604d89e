/*
 * Carries a nullable carpool status string plus three empty marker classes posted as separate
 * event types.
 */
package com.lorrorix.travel.data.Eventbus;

import android.support.annotation.Nullable;

public class CarpoolChangeEvent {

    /**
     * Possible values for status.
     */
    public static final String STATUS_OUT_OF_RANGE = "out_of_range";
    public static final String STATEUS_KICKED_OFF = "kicked_off";
    @Nullable
    public String status;

    public static class OutOfFence {}

    public static class KickedOff {}

    public static class CarpoolStatusChangeEvent { }
}
