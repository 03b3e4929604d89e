/*
 * Parcelable subclass of AbstractAccessToken carrying a name, a code, and start and end times as
 * longs. writeToParcel and CREATOR use the same order: two strings, then two longs.
 */
package com.lorrorix.travel.data.model;

import android.os.Parcel;
import android.support.annotation.NonNull;

final class PeriodRecord extends AbstractAccessToken {

    PeriodRecord(String name, String code, long startTime, long endTime) {
        super(name, code, startTime, endTime);
    }


    public static final android.os.Parcelable.Creator<PeriodRecord> CREATOR = new android.os.Parcelable.Creator<PeriodRecord>() {
        @Override
        public final PeriodRecord createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public final PeriodRecord[] newArray(int size) {
            return createArray(size);
        }

        @NonNull
        private PeriodRecord readFromParcel(@NonNull Parcel in) {
            // Java evaluates arguments left to right, so the reads land in name, code, startTime
            // and endTime in the order they were written.
            return new PeriodRecord(in.readString(), in.readString(), in.readLong(), in.readLong());

        }

        @NonNull
        private PeriodRecord[] createArray(int size) {
            return new PeriodRecord[size];
        }

    };

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.getName());
        dest.writeString(this.getCode());
        // Times are written as longs, so no precision is lost between write and read.
        dest.writeLong(this.getStartTime());
        dest.writeLong(this.getEndTime());

    }

    @Override
    public final int describeContents() {
        return 0;
    }

}
