package com.lorrorix.travel.data.model;

import android.os.Parcel;
import android.support.annotation.NonNull;

/**
 * Final account row built by Place's creator and by the builder. The parcel holds the id, the two
 * optional strings behind a presence flag, then the taxi driver detail.
 */
final class AccountImpl extends Account {

    AccountImpl(long id, String realName, String phoneNumber, Driver.TaxiDriverDetail taxiDriverDetail) {
        super(id, realName, phoneNumber, taxiDriverDetail);
    }


    public static final android.os.Parcelable.Creator<AccountImpl> CREATOR = new android.os.Parcelable.Creator<AccountImpl>() {
        @Override
        public final AccountImpl createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public final AccountImpl[] newArray(int size) {
            return createArray(size);
        }

        @NonNull
        private AccountImpl readFromParcel(@NonNull Parcel in) {
            // A flag of 0 means a string follows; arguments evaluate left to right.
            return new AccountImpl(in.readLong(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    (Driver.TaxiDriverDetail) in.readParcelable(Driver.TaxiDriverDetail.class.getClassLoader()));
        }

        @NonNull
        private AccountImpl[] createArray(int size) {
            return new AccountImpl[size];
        }
    };

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeLong(this.accountId());
        writeOptional(dest, this.userName());
        writeOptional(dest, this.avatarUrl());
        dest.writeParcelable(this.accountType(), flags);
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
