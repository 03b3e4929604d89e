/*
 * Parcels a driver record. writeToParcel writes id, name, phone number, total orders, avatar URL,
 * email and region, then six nested Parcelable values, and the CREATOR reads them back in exactly
 * that order into the constructor. Four of the strings are preceded by a presence flag but the
 * phone number is not, so the reader and the writer must keep the same choice for each field.
 * Nested values are read with their own classes' loaders.
 */
package com.lorrorix.travel.data.model;

import android.os.Parcel;
import android.support.annotation.NonNull;

/**
 * Final driver built by the user adapter. The parcel holds the thirteen values in constructor
 * order; the nullable strings carry a presence flag first, the nested values write their own.
 */
final class AutoValue_UserValue extends UserValue {

    AutoValue_UserValue(int id, String name, String phoneNumber, int totalOrders, String avatarUrl, String email, String region, Driver.VehiclePicture identity, Driver.DriverDetail driverDetail, Driver.VehicleDetail vehicleDetail, Driver.TaxiDriverDetail taxiDriverDetail, Driver.TaxiCompany taxiCompany, Driver.TaxiVehicleDetail taxiVehicleDetail) {
        super(id, name, phoneNumber, totalOrders, avatarUrl, email, region, identity, driverDetail, vehicleDetail, taxiDriverDetail, taxiCompany, taxiVehicleDetail);
    }


    public static final Creator<AutoValue_UserValue> CREATOR = new Creator<AutoValue_UserValue>() {
        @Override
        public final AutoValue_UserValue createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public final AutoValue_UserValue[] newArray(int size) {
            return createArray(size);
        }

        @NonNull
        private AutoValue_UserValue readFromParcel(@NonNull Parcel in) {
            // Arguments evaluate left to right, so every value is read in the order it was written.
            return new AutoValue_UserValue(in.readInt(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readString(), in.readInt(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    (Driver.VehiclePicture) in.readParcelable(Driver.VehiclePicture.class.getClassLoader()),
                    (Driver.DriverDetail) in.readParcelable(Driver.DriverDetail.class.getClassLoader()),
                    (Driver.VehicleDetail) in.readParcelable(Driver.VehicleDetail.class.getClassLoader()),
                    (Driver.TaxiDriverDetail) in.readParcelable(Driver.TaxiDriverDetail.class.getClassLoader()),
                    (Driver.TaxiCompany) in.readParcelable(Driver.TaxiCompany.class.getClassLoader()),
                    (Driver.TaxiVehicleDetail) in.readParcelable(Driver.TaxiVehicleDetail.class.getClassLoader()));
        }

        @NonNull
        private AutoValue_UserValue[] createArray(int size) {
            return new AutoValue_UserValue[size];
        }
    };

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        // Example: a driver with id 7, a null name, phone "p" and 3 orders writes 7, 1, "p" and 3
        // before the avatar flag.
        dest.writeInt(this.getId());
        // A leading 1 marks a missing value, 0 a present one.
        if (this.getName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.getName());
        }
        // The phone number has no presence flag; Parcel's writeString records a null by itself,
        // and readString returns it as null, so the reader must not expect a flag here.
        dest.writeString(this.getPhoneNumber());
        // Every value has a fixed read position: reading one value too many or too few shifts all
        // later fields. For example, treating this int as a flag would swallow the avatar flag.
        dest.writeInt(this.getTotalOrders());
        if (this.getAvatarUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.getAvatarUrl());
        }
        if (this.getEmail() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.getEmail());
        }
        if (this.getRegion() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.getRegion());
        }
        // Nested values write their own null marker.
        dest.writeParcelable(this.getIdentity(), flags);
        // Each nested value is read back with readParcelable, using its declared class's loader,
        // and cast to that type. The six writes must therefore stay in this order: identity,
        // driver detail, vehicle detail, taxi driver detail, taxi company, taxi vehicle detail.
        dest.writeParcelable(this.getDriverDetail(), flags);
        dest.writeParcelable(this.getVehicleDetail(), flags);
        dest.writeParcelable(this.getTaxiDriverDetail(), flags);
        dest.writeParcelable(this.getTaxiCompany(), flags);
        dest.writeParcelable(this.getTaxiVehicleDetail(), flags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

}
