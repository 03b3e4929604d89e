/*
 * Parcelable subclass of ImageValue that writes an int and two strings and reads them back in the
 * same positions through CREATOR.
 */
package com.lorrorix.travel.data.model;

import android.os.Parcel;
import android.support.annotation.NonNull;

final class IdRecord extends ImageValue {

    IdRecord(int id, String url, String name) {
        super(id, url, name);
    }


    public static final Creator<IdRecord> CREATOR = new Creator<IdRecord>() {

        @Override
        public final IdRecord createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public final IdRecord[] newArray(int size) {
            return createArray(size);
        }

        @NonNull
        private IdRecord readFromParcel(@NonNull Parcel in) {

            // Reads are positional. The first int fills id, then the two strings fill url and
            // name, matching the type, idNumber and issuer written by writeToParcel.
            return new IdRecord(in.readInt(), in.readString(), in.readString());

        }

        @NonNull
        private IdRecord[] createArray(int size) {
            return new IdRecord[size];
        }

    };

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(this.getType());
        dest.writeString(this.getIdNumber());
        dest.writeString(this.getIssuer());

    }

    @Override
    public final int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

}
