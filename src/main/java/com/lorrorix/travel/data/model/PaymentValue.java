package com.lorrorix.travel.data.model;

import android.os.Parcel;
import android.support.annotation.NonNull;

/**
 * Final payment built by the payment adapter. The parcel holds the eleven fields in constructor
 * order; the two optional strings carry a presence flag first.
 */
final class PaymentValue extends AbstractPayment {

    PaymentValue(int id, int amount, double fee, String uuid, String paymentOrder, String state, int orderId, String orderType, String paymentMethod, String createdAt, String updatedAt) {
        super(id, amount, fee, uuid, paymentOrder, state, orderId, orderType, paymentMethod, createdAt, updatedAt);
    }


    public static final Creator<PaymentValue> CREATOR = new Creator<PaymentValue>() {
        @Override
        public final PaymentValue createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public final PaymentValue[] newArray(int size) {
            return createArray(size);
        }

        @NonNull
        private PaymentValue readFromParcel(@NonNull Parcel in) {
            // Arguments evaluate left to right, so every value is read in the order it was written.
            return new PaymentValue(in.readInt(), in.readInt(), in.readDouble(), in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readString(), in.readInt(), in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readString(), in.readString());
        }

        @NonNull
        private PaymentValue[] createArray(int size) {
            return new PaymentValue[size];
        }
    };

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(this.getId());
        dest.writeInt(this.getOrderId());
        dest.writeDouble(this.getMileage());
        dest.writeString(this.getFromAddress());
        // A leading 1 marks a missing value, 0 a present one.
        if (this.getToAddress() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.getToAddress());
        }
        dest.writeString(this.getStatus());
        dest.writeInt(this.getSequence());
        dest.writeString(this.getStartTime());
        if (this.getEndTime() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.getEndTime());
        }
        dest.writeString(this.getDriverId());
        dest.writeString(this.getVehicleId());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

}
