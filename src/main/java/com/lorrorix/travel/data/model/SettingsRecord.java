/*
 * Parcelable subclass of AgencyValue that writes name, address, email and phone number as four
 * strings and reads them back in the same order through CREATOR.
 */
package com.lorrorix.travel.data.model;

import android.os.Parcel;
import android.support.annotation.NonNull;

final class SettingsRecord extends AgencyValue {

    SettingsRecord(String name, String address, String email, String phoneNumber) {
        super(name, address, email, phoneNumber);
    }

    public static final Creator<SettingsRecord> CREATOR = new Creator<SettingsRecord>() {

        @Override
        public final SettingsRecord createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public final SettingsRecord[] newArray(int size) {
            return createArray(size);
        }

        @NonNull
        private SettingsRecord readFromParcel(@NonNull Parcel in) {

            // Arguments evaluate left to right, so the four reads fill name, address, email and
            // phoneNumber in write order. The strings carry no flags because writeString handles
            // null itself.
            return new SettingsRecord(in.readString(), in.readString(), in.readString(), in.readString());

        }

        @NonNull
        private SettingsRecord[] createArray(int size) {
            return new SettingsRecord[size];
        }

    };

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.getName());
        dest.writeString(this.getAddress());
        dest.writeString(this.getEmail());
        dest.writeString(this.getPhoneNumber());
    }

    @Override
    public final int describeContents() {
        // Returns 0 because nothing written needs special content flags.
        return 0;
    }

}
