/*
 * Parcels a vehicle detail without presence flags. writeToParcel writes nine strings, the owner
 * identity picture and the seat count, and the CREATOR's readFromParcel reads the same eleven
 * values back into the constructor in the same order. Null strings survive because Parcel's
 * writeString records them itself. Reordering either side swaps fields without raising any error.
 */
package com.lorrorix.travel.data.model;

import android.os.Parcel;
import android.support.annotation.NonNull;

/**
 * Final vehicle detail built by the vehicle adapter. The parcel holds the nine strings, the owner
 * picture and the seat count in constructor order.
 */
final class AutoValue_VehicleDetailValue extends VehicleDetailValue {

    AutoValue_VehicleDetailValue(String brand, String model, String color, String vin, String engine, String plateNumber, String registerDate, String insuranceExpiry, String inspectionDate, Driver.VehiclePicture ownerIdentity, int seats) {
        super(brand, model, color, vin, engine, plateNumber, registerDate, insuranceExpiry, inspectionDate, ownerIdentity, seats);
    }


    public static final Creator<AutoValue_VehicleDetailValue> CREATOR = new Creator<AutoValue_VehicleDetailValue>() {
        @Override
        public final AutoValue_VehicleDetailValue createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public final AutoValue_VehicleDetailValue[] newArray(int size) {
            return createArray(size);
        }

        @NonNull
        private AutoValue_VehicleDetailValue readFromParcel(@NonNull Parcel in) {
            // Arguments evaluate left to right, so every value is read in the order it was written.
            return new AutoValue_VehicleDetailValue(in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(),
                    (Driver.VehiclePicture) in.readParcelable(Driver.VehiclePicture.class.getClassLoader()),
                    in.readInt());
        }

        @NonNull
        private AutoValue_VehicleDetailValue[] createArray(int size) {
            return new AutoValue_VehicleDetailValue[size];
        }
    };

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        // Brand through inspection date must stay in the constructor's order; swapping two writes
        // here would silently swap those two fields after a round trip.
        dest.writeString(this.getBrand());
        dest.writeString(this.getModel());
        dest.writeString(this.getColor());
        dest.writeString(this.getVin());
        dest.writeString(this.getEngine());
        dest.writeString(this.getPlateNumber());
        dest.writeString(this.getRegisterDate());
        dest.writeString(this.getInsuranceExpiry());
        dest.writeString(this.getInspectionDate());
        // Written with the caller's flags; a null owner picture reads back as null through
        // readParcelable.
        dest.writeParcelable(this.getOwnerIdentity(), flags);
        // Seats comes last, so readFromParcel's final readInt gets it; a vehicle with 5 seats
        // reads back 5.
        dest.writeInt(this.getSeats());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

}
