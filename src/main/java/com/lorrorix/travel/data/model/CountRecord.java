/*
 * Parcelable subclass of Picture that writes an int and two strings to a Parcel and reads them
 * back in the same order through CREATOR.
 */
package com.lorrorix.travel.data.model;

import android.os.Parcel;
import android.support.annotation.NonNull;

final class CountRecord extends Picture {

    CountRecord(int id, String origin, String thumbnail) {
        super(id, origin, thumbnail);
    }


    /**
     * CREATOR rebuilds a CountRecord by reading id, origin and thumbnail in the order
     * writeToParcel wrote them. Changing the order on either side scrambles the values.
     */
    public static final Creator<CountRecord> CREATOR = new Creator<CountRecord>() {

        @Override
        public final CountRecord createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public final CountRecord[] newArray(int size) {
            return createArray(size);
        }

        @NonNull
        private CountRecord readFromParcel(@NonNull Parcel in) {

            return new CountRecord(in.readInt(), in.readString(), in.readString());

        }

        @NonNull
        private CountRecord[] createArray(int size) {
            return new CountRecord[size];
        }

    };

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(this.getId());
        dest.writeString(this.getOrigin());
        dest.writeString(this.getThumbnail());

    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

}
