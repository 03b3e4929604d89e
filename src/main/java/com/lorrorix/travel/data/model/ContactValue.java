package com.lorrorix.travel.data.model;

import android.os.Parcel;
import android.support.annotation.NonNull;

/**
 * Final contact built by its adapter. Both strings are optional, so each one carries a presence
 * flag in the parcel.
 */
final class ContactValue extends NameAvatarPair {

    ContactValue(String phone, String email) {
        super(phone, email);
    }


    public static final Creator<ContactValue> CREATOR = new Creator<ContactValue>() {
        @Override
        public final ContactValue createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public final ContactValue[] newArray(int size) {
            return createArray(size);
        }

        @NonNull
        private ContactValue readFromParcel(@NonNull Parcel in) {
            // A flag of 0 means a string follows; arguments evaluate left to right.
            return new ContactValue(in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null);
        }

        @NonNull
        private ContactValue[] createArray(int size) {
            return new ContactValue[size];
        }
    };

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        writeOptional(dest, this.getPhone());
        writeOptional(dest, this.getEmail());
    }

    /**
     * A leading 1 marks a missing value, 0 a present one.
     */
    private static void writeOptional(@NonNull Parcel dest, String value) {
        if (value == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(value);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

}
