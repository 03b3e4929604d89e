/*
 * Parcelable subclass of TaxiCompanyValue that stores name, address, phone number and registration
 * number as four strings, written by writeToParcel and restored in the same order by CREATOR.
 */
package com.lorrorix.travel.data.model;

import android.os.Parcel;
import android.support.annotation.NonNull;

final class TextRecord extends TaxiCompanyValue {

    TextRecord(String name, String address, String phoneNumber, String registrationNumber) {
        super(name, address, phoneNumber, registrationNumber);
    }


    public static final Creator<TextRecord> CREATOR = new Creator<TextRecord>() {

        @Override
        public final TextRecord createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public final TextRecord[] newArray(int size) {
            return createArray(size);
        }

        @NonNull
        private TextRecord readFromParcel(@NonNull Parcel in) {

            // Reads run left to right into name, address, phoneNumber and registrationNumber, so a
            // new field must be added at the same position on both sides.
            return new TextRecord(in.readString(), in.readString(), in.readString(), in.readString());

        }

        @NonNull
        private TextRecord[] createArray(int size) {
            return new TextRecord[size];
        }

    };

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.getName());
        dest.writeString(this.getAddress());
        dest.writeString(this.getPhoneNumber());
        dest.writeString(this.getRegistrationNumber());

    }

    @Override
    public final int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

}
