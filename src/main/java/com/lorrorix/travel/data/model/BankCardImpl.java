package com.lorrorix.travel.data.model;

import android.os.Parcel;
import android.support.annotation.NonNull;

/**
 * Final bank card built by its adapter. Both strings are optional, so each one carries a presence
 * flag in the parcel.
 */
final class BankCardImpl extends BankCardValue {

    BankCardImpl(String cardNumber, String name) {
        super(cardNumber, name);
    }


    public static final Creator<BankCardImpl> CREATOR = new Creator<BankCardImpl>() {
        @Override
        public final BankCardImpl createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public final BankCardImpl[] newArray(int size) {
            return createArray(size);
        }

        @NonNull
        private BankCardImpl readFromParcel(@NonNull Parcel in) {
            // A flag of 0 means a string follows; arguments evaluate left to right.
            return new BankCardImpl(in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null);
        }

        @NonNull
        private BankCardImpl[] createArray(int size) {
            return new BankCardImpl[size];
        }
    };

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        writeOptional(dest, this.getThumbnail());
        writeOptional(dest, this.getOriginal());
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
