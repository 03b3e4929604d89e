package com.lorrorix.travel.data.model;

import android.os.Parcel;
import android.support.annotation.NonNull;

/**
 * Final carpool status built by its adapter. The parcel holds the route id, the two optional
 * strings behind a presence flag, then rank and refusals.
 */
final class RouteInfoImpl extends RouteInfo {

    RouteInfoImpl(int routeId, String routeDirection, String status, int rank, int refusals) {
        super(routeId, routeDirection, status, rank, refusals);
    }


    public static final Creator<RouteInfoImpl> CREATOR = new Creator<RouteInfoImpl>() {
        @Override
        public final RouteInfoImpl createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public final RouteInfoImpl[] newArray(int size) {
            return createArray(size);
        }

        @NonNull
        private RouteInfoImpl readFromParcel(@NonNull Parcel in) {
            // A flag of 0 means a string follows; arguments evaluate left to right.
            return new RouteInfoImpl(in.readInt(), in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readInt(), in.readInt());
        }

        @NonNull
        private RouteInfoImpl[] createArray(int size) {
            return new RouteInfoImpl[size];
        }
    };

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(this.getRouteId());
        writeOptional(dest, this.getRouteDirection());
        writeOptional(dest, this.getStatus());
        dest.writeInt(this.getRank());
        dest.writeInt(this.getRefusals());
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
