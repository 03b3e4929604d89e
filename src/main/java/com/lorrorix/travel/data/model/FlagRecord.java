/*
 * Parcelable subclass of AbstractOnlineStatus carrying one boolean, which writeToParcel stores as
 * the int 1 or 0 and CREATOR turns back into a FlagRecord.
 */
package com.lorrorix.travel.data.model;

import android.os.Parcel;
import android.support.annotation.NonNull;

final class FlagRecord extends AbstractOnlineStatus {

    FlagRecord(boolean enabled) {
        super(enabled);
    }


    public static final Creator<FlagRecord> CREATOR = new Creator<FlagRecord>() {

        @Override
        public final FlagRecord createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public final FlagRecord[] newArray(int size) {
            return createArray(size);
        }

        @NonNull
        private FlagRecord readFromParcel(@NonNull Parcel in) {

            // Only exactly 1 reads as true; 0 or any other int gives false.
            return new FlagRecord(in.readInt() == 1);

        }

        @NonNull
        private FlagRecord[] createArray(int size) {
            return new FlagRecord[size];
        }

    };

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        // Written as 1 when enabled and 0 otherwise, to match the == 1 test on read.
        dest.writeInt(this.isEnabled() ? 1 : 0);

    }

    @Override
    public final int describeContents() {
        return 0;
    }

}
