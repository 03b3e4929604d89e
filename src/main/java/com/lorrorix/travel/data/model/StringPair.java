/*
 * Parcelable holding two strings. The creator reads two strings in the order writeToParcel writes
 * them, passing the first as the constructor's first argument, so the two orders must stay
 * aligned.
 */
package com.lorrorix.travel.data.model;

import android.os.Parcel;
import android.os.Parcelable;

final class StringPair extends RealNameIdentity {
    StringPair(String plateNumber, String driverLicenseNumber) {
        super(plateNumber, driverLicenseNumber);
    }

    public static final Parcelable.Creator<StringPair> CREATOR = new Parcelable.Creator<StringPair>() {
        @Override
        public StringPair createFromParcel(Parcel in) {
            return new StringPair(in.readString(), in.readString());
        }

        @Override
        public StringPair[] newArray(int size) {
            return new StringPair[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The first string written here is the first read back by the creator.
        dest.writeString(getRealName());
        dest.writeString(getLabel());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
