/*
 * Parcelable wrapper around one RealNameInfo value. The creator reads back the single parcelable
 * that writeToParcel writes, so both sides must keep the same type and order.
 */
package com.lorrorix.travel.data.model;

import android.os.Parcel;
import android.os.Parcelable;

final class FareInfo extends TaxiDriverDetailWrapper {
    FareInfo(WithdrawAccount.WithdrawNode.RealNameInfo realNameInfo) {
        super(realNameInfo);
    }

    public static final Parcelable.Creator<FareInfo> CREATOR = new Parcelable.Creator<FareInfo>() {
        @Override
        public FareInfo createFromParcel(Parcel in) {
            // Uses the class loader of RealNameInfo so the nested parcelable can be rebuilt.
            return new FareInfo(in.readParcelable(WithdrawAccount.WithdrawNode.RealNameInfo.class.getClassLoader()));
        }

        @Override
        public FareInfo[] newArray(int size) {
            return new FareInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getTaxiDriverDetail(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
