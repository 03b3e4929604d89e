package com.lorrorix.travel.data.model;

import android.os.Parcel;
import android.os.Parcelable;

final class RoutePair extends Pair {

    RoutePair(Withdraw.WithdrawNode left, Withdraw.WithdrawRelay right) {
        super(left, right);
    }

    /**
     * Reads the node, then the relay. This must match the order in writeToParcel, or the pair
     * comes back corrupted.
     */
    public static final Parcelable.Creator<RoutePair> CREATOR = new Parcelable.Creator<RoutePair>() {
        @Override
        public RoutePair createFromParcel(Parcel in) {
            return new RoutePair(in.readParcelable(Withdraw.WithdrawNode.class.getClassLoader()), in.readParcelable(Withdraw.WithdrawRelay.class.getClassLoader()));
        }

        @Override
        public RoutePair[] newArray(int size) {
            return new RoutePair[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getFirst(), flags);
        dest.writeParcelable(getSecond(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
