/*
 * Parcelable pair of a WithdrawNode and a WithdrawRelay. writeToParcel writes two parcelables and
 * the creator reads them back in that order, the first read becoming the constructor's first
 * argument, so both sides must keep the same order.
 */
package com.lorrorix.travel.data.model;

import android.os.Parcel;
import android.os.Parcelable;

final class RoutePair extends NodeRelay {

    RoutePair(WithdrawAccount.WithdrawNode left, WithdrawAccount.WithdrawRelay right) {
        super(left, right);
    }

    public static final Parcelable.Creator<RoutePair> CREATOR = new Parcelable.Creator<RoutePair>() {
        @Override
        public RoutePair createFromParcel(Parcel in) {
            // Each value uses the class loader of its own type so the nested parcelables can be
            // rebuilt.
            return new RoutePair(in.readParcelable(WithdrawAccount.WithdrawNode.class.getClassLoader()), in.readParcelable(WithdrawAccount.WithdrawRelay.class.getClassLoader()));
        }

        @Override
        public RoutePair[] newArray(int size) {
            return new RoutePair[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getDriverProfile(), flags);
        dest.writeParcelable(getAppConfig(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
