package com.lorrorix.travel.data.model;

import android.os.Parcel;
import android.support.annotation.NonNull;

/**
 * Final payout settings built by their adapter. The three optional titles carry a presence flag
 * in the parcel; the three payout flags follow as ints.
 */
final class PayoutConfigValue extends PayoutConfig {

    PayoutConfigValue(String alipayTitle, String wechatTitle, String bankTitle,
            boolean alipayPayout, boolean wechatPayout, boolean bankPayout) {
        super(alipayTitle, wechatTitle, bankTitle, alipayPayout, wechatPayout, bankPayout);
    }


    public static final Creator<PayoutConfigValue> CREATOR = new Creator<PayoutConfigValue>() {
        @Override
        public final PayoutConfigValue createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public final PayoutConfigValue[] newArray(int size) {
            return createArray(size);
        }

        @NonNull
        private PayoutConfigValue readFromParcel(@NonNull Parcel in) {
            // A flag of 0 means a string follows; arguments evaluate left to right.
            return new PayoutConfigValue(in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null, in.readInt() == 1, in.readInt() == 1, in.readInt() == 1);
        }

        @NonNull
        private PayoutConfigValue[] createArray(int size) {
            return new PayoutConfigValue[size];
        }
    };

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        writeOptional(dest, this.getAlipayTitle());
        writeOptional(dest, this.getWechatTitle());
        writeOptional(dest, this.getBankTitle());
        // Flags travel as ints, and only 1 reads as true.
        dest.writeInt(this.isAlipayPayout() ? 1 : 0);
        dest.writeInt(this.isWechatPayout() ? 1 : 0);
        dest.writeInt(this.isBankPayout() ? 1 : 0);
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
