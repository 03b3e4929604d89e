/*
 * Parcelable subclass of AbstractSegment whose parcel layout is a nullable string, two doubles,
 * then another nullable string. Each nullable string is preceded by an int presence flag, and
 * writeToParcel and CREATOR walk this layout in the same order.
 */
package com.lorrorix.travel.data.model;

import android.os.Parcel;
import android.support.annotation.NonNull;

final class LocationRecord extends AbstractSegment {

    LocationRecord(String name, double latitude, double longitude, String address) {
        super(name, latitude, longitude, address);
    }


    public static final Creator<LocationRecord> CREATOR = new Creator<LocationRecord>() {
        @Override
        public final LocationRecord createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public final LocationRecord[] newArray(int size) {
            return createArray(size);
        }

        @NonNull
        private LocationRecord readFromParcel(@NonNull Parcel in) {
            // Each flag is read first. 0 means a string follows; any other value yields null
            // without reading a string. The doubles sit between the two flagged strings, so this
            // read order must match the write order exactly.
            return new LocationRecord(in.readInt() == 0 ? in.readString() : null, in.readDouble(), in.readDouble(), in.readInt() == 0 ? in.readString() : null);

        }

        @NonNull
        private LocationRecord[] createArray(int size) {
            return new LocationRecord[size];
        }
    };

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        // A leading 1 marks a missing value, 0 a present one.
        if (this.getStartTime() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.getStartTime());
        }
        // getMile and getPrice fill the latitude and longitude slots on read.
        dest.writeDouble(this.getMile());
        dest.writeDouble(this.getPrice());
        if (this.getEndTime() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.getEndTime());
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

}
