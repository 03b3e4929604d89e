/*
 * Moves a ride into and out of an Android Parcel. writeToParcel writes the 22 constructor values
 * in a fixed sequence, and CREATOR's readFromParcel reads that same sequence back into the
 * constructor. The two sides share no schema other than this order, so adding, removing or
 * reordering a field, or changing a flag, must be done in both methods at once.
 */
package com.lorrorix.travel.data.model;

import android.os.Parcel;
import android.support.annotation.NonNull;

import java.util.List;

/**
 * Final ride built by the ride adapter. The parcel holds the fields in constructor order; each
 * nullable value other than the nested parcelables and the list carries a presence flag first.
 */
final class RideValue extends AbstractRide {

    /**
     * Hands all 22 values to AbstractRide as they are; readFromParcel supplies them in exactly
     * this argument order.
     */
    RideValue(long id, double fee, Integer amount, String currency, Integer rating, String feedback, int passengers, String status, String origin, String originCoordinate, String destination, String destinationCoordinate, String createdAt, String updatedAt, Driver driver, Passenger passenger, List<Payment> payments, String confirmedAt, Double estimateTotalMile, Double tip, Double taxiFee, Double otherFee) {
        super(id, fee, amount, currency, rating, feedback, passengers, status, origin, originCoordinate, destination, destinationCoordinate, createdAt, updatedAt, driver, passenger, payments, confirmedAt, estimateTotalMile, tip, taxiFee, otherFee);
    }


    /**
     * Android looks up a public static field named CREATOR to rebuild a RideValue from a parcel,
     * so the field name and modifiers must stay.
     */
    public static final Creator<RideValue> CREATOR = new Creator<RideValue>() {
        @Override
        public final RideValue createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public final RideValue[] newArray(int size) {
            return createArray(size);
        }

        // Example: with no discount the reader sees flag 1, passes null and reads no further int,
        // so the next read is the service type string. The unchecked cast is there because
        // readArrayList returns a raw ArrayList.
        @NonNull
        @SuppressWarnings("unchecked")
        private RideValue readFromParcel(@NonNull Parcel in) {
            // Arguments evaluate left to right, so every value is read in the order it was written.
            return new RideValue(in.readLong(), in.readDouble(),
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readString(),
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(),
                    (Driver) in.readParcelable(Driver.class.getClassLoader()),
                    (Passenger) in.readParcelable(Passenger.class.getClassLoader()),
                    (List<Payment>) in.readArrayList(Payment.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readDouble() : null,
                    in.readDouble(), in.readDouble(), in.readDouble());
        }

        // Returns an array of nulls of the given size, which Parcel uses for typed arrays of
        // rides.
        @NonNull
        private RideValue[] createArray(int size) {
            return new RideValue[size];
        }
    };

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        // Id and fee are primitives, so they go out with no presence flag.
        dest.writeLong(this.getId());
        dest.writeDouble(this.getFee());
        // A leading 1 marks a missing value, 0 a present one.
        if (this.getDiscount() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // A present discount takes two ints, for example 0 then 15; an absent one takes only
            // the flag 1.
            dest.writeInt(this.getDiscount());
        }
        dest.writeString(this.getServiceType());
        if (this.getRatingScore() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(this.getRatingScore());
        }
        if (this.getCancelReason() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.getCancelReason());
        }
        // Parcel.writeString keeps null itself, so the passenger count and these seven strings
        // need no extra flag.
        dest.writeInt(this.getPassengerCount());
        dest.writeString(this.getStatus());
        dest.writeString(this.getOriginName());
        dest.writeString(this.getOriginCoordinate());
        dest.writeString(this.getDestinationName());
        dest.writeString(this.getDestinationCoordinate());
        dest.writeString(this.getCreatedAt());
        dest.writeString(this.getUpdatedAt());
        // Parcelables and the list write their own null marker.
        dest.writeParcelable(this.getDriver(), flags);
        // This value is a Passenger, and the reader rebuilds it with Passenger's class loader.
        dest.writeParcelable(this.getBankCard(), flags);
        // writeList stores the size and each element, and readArrayList restores them with
        // Payment's class loader.
        dest.writeList(this.getLegs());
        if (this.getConfirmedAt() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.getConfirmedAt());
        }
        // Estimated mileage is flagged; the tip, taxi fee and other fee after it are unboxed and
        // written as plain doubles with no flag.
        if (this.getEstimatedMileage() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeDouble(this.getEstimatedMileage());
        }
        dest.writeDouble(this.getTip());
        dest.writeDouble(this.getTaxiFee());
        dest.writeDouble(this.getOtherFee());
    }

    @Override
    public final int describeContents() {
        // The parcel holds no file descriptors, so no content flags are reported.
        return 0;
    }

}
