/*
 * Parcelable holding four WithdrawNode values: a TaxiDriverInfo, a Contact, a WechatAccount and a
 * BankCardValue. writeToParcel writes them in that order and the creator reads them back in the
 * same order into the constructor's four parameters. Changing either order alone would hand each
 * value to the wrong parameter.
 */
package com.lorrorix.travel.data.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TripSummary extends PaymentChannels {

    TripSummary(WithdrawAccount.WithdrawNode.TaxiDriverInfo malfunction, WithdrawAccount.WithdrawNode.Contact cancel, WithdrawAccount.WithdrawNode.WechatAccount complete, WithdrawAccount.WithdrawNode.BankCardValue payout) {
        super(malfunction, cancel, complete, payout);
    }

    public static final Parcelable.Creator<TripSummary> CREATOR = new Parcelable.Creator<TripSummary>() {
        @Override
        public TripSummary createFromParcel(Parcel in) {
            // Each read uses its own type's class loader so the nested parcelables can be rebuilt.
            return new TripSummary(in.readParcelable(WithdrawAccount.WithdrawNode.TaxiDriverInfo.class.getClassLoader()), in.readParcelable(WithdrawAccount.WithdrawNode.Contact.class.getClassLoader()), in.readParcelable(WithdrawAccount.WithdrawNode.WechatAccount.class.getClassLoader()), in.readParcelable(WithdrawAccount.WithdrawNode.BankCardValue.class.getClassLoader()));
        }

        @Override
        public TripSummary[] newArray(int size) {
            return new TripSummary[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the constructor argument order used by the creator.
        dest.writeParcelable(getTaxiDriver(), flags);
        dest.writeParcelable(getContact(), flags);
        dest.writeParcelable(getWechatAccount(), flags);
        dest.writeParcelable(getBankCard(), flags);
    }
}
