/*
 * Order read from JSON by Gson, extending BaseOrder with fares, places, timestamps, driver, bank
 * card and a list of legs. Helper methods derive payment and completion state from the overall
 * status and from the first leg in that list. Status checks compare against the string
 * "completed".
 */
package com.lorrorix.travel.data.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

@AutoValue
public abstract class Order extends BaseOrder {
    /**
     * Gson calls this factory to obtain the adapter used for Order.
     */
    public static TypeAdapter<Order> typeAdapter(Gson gson) {
        return new AbstractRide.RideTypeAdapter(gson);
    }

    @SerializedName("confirmed_at")
    @Nullable
    public abstract String getConfirmedAt();

    @SerializedName("estimate_total_mile")
    @Nullable
    public abstract Double getEstimatedMileage();

    public abstract Double getTip();

    @SerializedName("taxi_fee")
    public abstract Double getTaxiFee();

    @SerializedName("other_fee")
    public abstract Double getOtherFee();

    public abstract double getFee();

    @Nullable
    public abstract Integer getDiscount();

    public abstract String getServiceType();

    @Nullable
    public abstract Integer getRatingScore();

    @Nullable
    public abstract String getCancelReason();

    public abstract int getPassengerCount();

    @Override
    public abstract String getStatus();

    public abstract String getOriginName();

    @SerializedName("origin_coordinate")
    public abstract String getOriginCoordinate();

    public abstract String getDestinationName();

    @SerializedName("destination_coordinate")
    public abstract String getDestinationCoordinate();

    @SerializedName("created_at")
    public abstract String getCreatedAt();

    @SerializedName("updated_at")
    public abstract String getUpdatedAt();

    @Nullable
    public abstract Driver getDriver();

    @Nullable
    public abstract Passenger getBankCard();

    /**
     * Nullable; every helper below that reads legs checks for null and an empty list first.
     */
    @Nullable
    public abstract List<Payment> getLegs();

    /**
     * True only when the value from getFirstCompletedDetail equals one of the two listed strings;
     * when that value is null, contains returns false.
     */
    public final boolean hasOnlinePayment() {
        List<String> list = Arrays.asList("WechatPayment", "AlipayMethod");
        return list.contains(getFirstCompletedDetail());
    }

    /**
     * Only the first leg is checked; a missing or empty leg list yields false.
     */
    public final boolean isFirstSegmentCompleted() {
        return getLegs() != null && getLegs().size() > 0 && getLegs().get(0).getStatus().equals("completed");
    }

    /**
     * Compares the order's own status, not a leg's status.
     */
    public final boolean isCompleted() {
        return getStatus().equals("completed");
    }

    /**
     * True when the first leg is completed and its payment method is not an online one.
     */
    public final boolean isPaidInCash() {
        return isFirstSegmentCompleted() && !hasOnlinePayment();
    }

    /**
     * Returns the first leg's end time when that leg is completed, and null otherwise.
     */
    private String getFirstCompletedDetail() {
        if (getLegs() != null && getLegs().size() > 0 && getLegs().get(0).getStatus().equals("completed")) {
            return getLegs().get(0).getEndTime();
        }
        return null;
    }

    /**
     * Per-leg pricing data holding mileage and price as doubles, with nullable start and end
     * times.
     */
    @AutoValue
    public abstract static class OrderSegment implements Parcelable {
        public static TypeAdapter<OrderSegment> typeAdapter(Gson gson) {
            return new AbstractSegment.SegmentTypeAdapter(gson);
        }

        @SerializedName("start_time")
        @Nullable
        public abstract String getStartTime();

        @SerializedName("mile")
        public abstract double getMile();

        @SerializedName("price")
        public abstract double getPrice();

        @SerializedName("end_time")
        @Nullable
        public abstract String getEndTime();
    }
}
