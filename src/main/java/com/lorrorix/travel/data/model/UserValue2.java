package com.lorrorix.travel.data.model;

import android.os.Parcel;
import android.support.annotation.NonNull;

/**
 * Final passenger built by the user adapter. The parcel holds the seven fields in constructor
 * order; gender and birthday carry a presence flag first.
 */
final class UserValue2 extends AbstractUser {

    UserValue2(int id, String phoneNumber, String gender, String username, String birthday, String createdAt, String updatedAt) {
        super(id, phoneNumber, gender, username, birthday, createdAt, updatedAt);
    }


    public static final Creator<UserValue2> CREATOR = new Creator<UserValue2>() {
        @Override
        public final UserValue2 createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public final UserValue2[] newArray(int size) {
            return createArray(size);
        }

        @NonNull
        private UserValue2 readFromParcel(@NonNull Parcel in) {
            // Arguments evaluate left to right, so every value is read in the order it was written.
            return new UserValue2(in.readInt(), in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readString(), in.readString());
        }

        @NonNull
        private UserValue2[] createArray(int size) {
            return new UserValue2[size];
        }
    };

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(this.getId());
        dest.writeString(this.getNumber());
        // A leading 1 marks a missing value, 0 a present one.
        if (this.getHolderName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.getHolderName());
        }
        dest.writeString(this.getBankName());
        if (this.getExpiry() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.getExpiry());
        }
        dest.writeString(this.getBrand());
        dest.writeString(this.getType());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

}
