package com.lorrorix.travel.data.model;

import android.os.Parcel;
import android.support.annotation.NonNull;

/**
 * Final WeChat account built by its adapter. Both strings are optional, so each one carries a
 * presence flag in the parcel.
 */
final class WechatAccountValue extends UserNameAvatar {

    WechatAccountValue(String name, String avatar) {
        super(name, avatar);
    }


    public static final Creator<WechatAccountValue> CREATOR = new Creator<WechatAccountValue>() {
        @Override
        public final WechatAccountValue createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public final WechatAccountValue[] newArray(int size) {
            return createArray(size);
        }

        @NonNull
        private WechatAccountValue readFromParcel(@NonNull Parcel in) {
            // A flag of 0 means a string follows; arguments evaluate left to right.
            return new WechatAccountValue(in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null);
        }

        @NonNull
        private WechatAccountValue[] createArray(int size) {
            return new WechatAccountValue[size];
        }
    };

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        writeOptional(dest, this.getNickname());
        writeOptional(dest, this.getOpenId());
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
