/*
 * Parcelable subclass of TaxiDriverDetailValue that writes two plain strings and then one nullable
 * string guarded by an int presence flag, with CREATOR reading them back in that order.
 */
package com.lorrorix.travel.data.model;

import android.os.Parcel;
import android.support.annotation.NonNull;

final class OptionalTextRecord extends TaxiDriverDetailValue {

    OptionalTextRecord(String driverLicense, String realName, String workLicense) {
        super(driverLicense, realName, workLicense);
    }


    public static final Creator<OptionalTextRecord> CREATOR = new Creator<OptionalTextRecord>() {
        @Override
        public final OptionalTextRecord createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public final OptionalTextRecord[] newArray(int size) {
            return createArray(size);
        }

        @NonNull
        private OptionalTextRecord readFromParcel(@NonNull Parcel in) {
            // The first two strings are read directly, so a null written there comes back as null.
            // Only the third has a flag, and a flag of 1 skips its string read entirely.
            return new OptionalTextRecord(in.readString(), in.readString(), in.readInt() == 0 ? in.readString() : null);

        }

        @NonNull
        private OptionalTextRecord[] createArray(int size) {
            return new OptionalTextRecord[size];
        }
    };

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        // Driver license and real name are written without a flag because Parcel.writeString
        // already encodes null.
        dest.writeString(this.getDriverLicense());
        dest.writeString(this.getRealName());
        // A leading 1 marks a missing value, 0 a present one.
        if (this.getWorkLicense() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.getWorkLicense());
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

}
