/*
 * Parcelable subclass of DriverDetailValue holding four strings, a flag, two more strings, four
 * VehiclePicture parcelables and a float. writeToParcel writes them in one fixed order and CREATOR
 * reads them back by position into the eleven constructor parameters, so both sides must stay in
 * step.
 */
package com.lorrorix.travel.data.model;

import android.os.Parcel;
import android.support.annotation.NonNull;

/**
 * vehicle record
 */
final class VehicleRecord extends DriverDetailValue {

    VehicleRecord(String id, String plateNumber, String model, boolean enabled, String brand, String color,
                  Driver.VehiclePicture frontPhoto, Driver.VehiclePicture backPhoto, Driver.VehiclePicture leftPhoto, Driver.VehiclePicture rightPhoto, float mileage) {
        super(id, plateNumber, model, enabled, brand, color, frontPhoto, backPhoto, leftPhoto, rightPhoto, mileage);
    }


    public static final Creator<VehicleRecord> CREATOR = new Creator<VehicleRecord>() {

        @Override
        public final VehicleRecord createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public final VehicleRecord[] newArray(int size) {
            return createArray(size);
        }

        @NonNull
        private VehicleRecord readFromParcel(@NonNull Parcel in) {
            // Arguments evaluate left to right: three strings, an int where 1 means true, two
            // strings, four pictures read with VehiclePicture's class loader, then the float.
            return new VehicleRecord(in.readString(), in.readString(), in.readString(), in.readInt() == 1,
                    in.readString(), in.readString(), in.readParcelable(Driver.VehiclePicture.class.getClassLoader()), in.readParcelable(Driver.VehiclePicture.class.getClassLoader()),
                    in.readParcelable(Driver.VehiclePicture.class.getClassLoader()), in.readParcelable(Driver.VehiclePicture.class.getClassLoader()),
                    in.readFloat());

        }

        @NonNull
        private VehicleRecord[] createArray(int size) {
            return new VehicleRecord[size];
        }

    };

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.getRealName());
        dest.writeString(this.getIdNumber());
        dest.writeString(this.getDriverLicense());
        // The verified flag is stored as 1 or 0 to match the == 1 test on read.
        dest.writeInt(this.isVerified() ? 1 : 0);
        dest.writeString(this.getHomeAddress());
        dest.writeString(this.getEmergencyContact());
        // writeParcelable also records each picture's class name, which is why read supplies a
        // class loader, and it passes flags on to the nested writes.
        dest.writeParcelable(this.getIdentityFront(), flags);
        dest.writeParcelable(this.getIdentityBack(), flags);
        dest.writeParcelable(this.getLicenseFront(), flags);
        dest.writeParcelable(this.getLicenseBack(), flags);
        dest.writeFloat(this.getRating());

    }

    @Override
    public final int describeContents() {
        return 0;
    }

}
