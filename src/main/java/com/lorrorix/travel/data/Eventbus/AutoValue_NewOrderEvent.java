/*
 * Makes the new-order event Parcelable by writing its four fields to a Parcel and reading them
 * back in the same order through a static CREATOR.
 */
package com.lorrorix.travel.data.Eventbus;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorrorix.travel.data.model.BaseOrder;

final class AutoValue_NewOrderEvent extends $AutoValue_NewOrderEvent {
    /**
     * Reads fields in exactly the order writeToParcel writes them, two strings, the order and then
     * the double; swapping either side corrupts every field after the change.
     */
    public static final Creator<AutoValue_NewOrderEvent> CREATOR = new Parcelable.Creator<AutoValue_NewOrderEvent>() {
        @Override
        public final AutoValue_NewOrderEvent createFromParcel(Parcel in) {
            // Uses BaseOrder's own class loader so the nested parcelable can be instantiated.
            return new AutoValue_NewOrderEvent(in.readString(), in.readString(), (BaseOrder) in.readParcelable(BaseOrder.class.getClassLoader()), in.readDouble());
        }

        @Override
        public final AutoValue_NewOrderEvent[] newArray(int size) {
            return new AutoValue_NewOrderEvent[size];
        }
    };

    AutoValue_NewOrderEvent(final String dispatchTime, final String expiresTime, final BaseOrder orderItem, final double distance) {
        super(dispatchTime, expiresTime, orderItem, distance);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dispatchTime());
        dest.writeString(expiresTime());
        dest.writeParcelable(orderItem(), flags);
        dest.writeDouble(distance());
    }

    @Override
    public final int describeContents() {
        // Reports no special contents such as file descriptors.
        return 0;
    }
}
