/*
 * Parcelable wrapper around one GlobalConfigValue. writeToParcel writes that single parcelable and
 * the creator reads it back into the constructor, so both sides must use the same type.
 */
package com.lorrorix.travel.data.model;

import android.os.Parcel;
import android.os.Parcelable;

final class WalletInfo extends GlobalConfigWrapper {
    WalletInfo(WithdrawAccount.WithdrawRelay.GlobalConfigValue vehicleRegisterEndTime) {
        super(vehicleRegisterEndTime);
    }

    public static final Parcelable.Creator<WalletInfo> CREATOR = new Parcelable.Creator<WalletInfo>() {
        @Override
        public WalletInfo createFromParcel(Parcel in) {
            // Uses GlobalConfigValue's class loader so the nested parcelable can be rebuilt.
            return new WalletInfo(in.readParcelable(WithdrawAccount.WithdrawRelay.GlobalConfigValue.class.getClassLoader()));
        }

        @Override
        public WalletInfo[] newArray(int size) {
            return new WalletInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getPayoutConfig(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
