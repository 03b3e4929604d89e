package com.lorrorix.travel.data.model;

import android.os.Parcel;
import android.support.annotation.NonNull;

/**
 * Final bank card built by its adapter. All four strings are optional, so each one carries a
 * presence flag in the parcel.
 */
final class BankCardData extends BankCard {

    BankCardData(String bankName, String cardNumber, String name, String bankEnum) {
        super(bankName, cardNumber, name, bankEnum);
    }


    public static final Creator<BankCardData> CREATOR = new Creator<BankCardData>() {
        @Override
        public final BankCardData createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public final BankCardData[] newArray(int size) {
            return createArray(size);
        }

        @NonNull
        private BankCardData readFromParcel(@NonNull Parcel in) {
            // A flag of 0 means a string follows; arguments evaluate left to right.
            return new BankCardData(in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null);
        }

        @NonNull
        private BankCardData[] createArray(int size) {
            return new BankCardData[size];
        }
    };

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        writeOptional(dest, this.getCardHolder());
        writeOptional(dest, this.getCardNumber());
        writeOptional(dest, this.getBranch());
        writeOptional(dest, this.getBankEnum());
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
