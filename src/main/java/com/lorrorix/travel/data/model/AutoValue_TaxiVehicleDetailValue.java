/*
 * Parcels a taxi vehicle detail as six flag-and-string pairs and rebuilds it from them.
 * writeToParcel writes brand, model, color, plate number, trading certificate and vehicle license
 * in that order through writeOptional. The CREATOR's readFromParcel reads the same six pairs back
 * into the constructor in the same order, so the two sides must change together.
 */
package com.lorrorix.travel.data.model;

import android.os.Parcel;
import android.support.annotation.NonNull;

/**
 * Final taxi vehicle detail built by its adapter. Every field is optional, so each one carries a
 * presence flag in the parcel.
 */
final class AutoValue_TaxiVehicleDetailValue extends TaxiVehicleDetailValue {

    AutoValue_TaxiVehicleDetailValue(String brand, String model, String color, String plateNumber, String tradingCertificate, String vehicleLicense) {
        super(brand, model, color, plateNumber, tradingCertificate, vehicleLicense);
    }


    /**
     * Android finds this field by the name CREATOR when unparcelling, so it must stay public and
     * static.
     */
    public static final Creator<AutoValue_TaxiVehicleDetailValue> CREATOR = new Creator<AutoValue_TaxiVehicleDetailValue>() {
        @Override
        public final AutoValue_TaxiVehicleDetailValue createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public final AutoValue_TaxiVehicleDetailValue[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the caller fills.
            return createArray(size);
        }

        @NonNull
        private AutoValue_TaxiVehicleDetailValue readFromParcel(@NonNull Parcel in) {
            // A flag of 0 means a string follows; arguments evaluate left to right.
            return new AutoValue_TaxiVehicleDetailValue(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null);
        }

        @NonNull
        private AutoValue_TaxiVehicleDetailValue[] createArray(int size) {
            return new AutoValue_TaxiVehicleDetailValue[size];
        }
    };

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        // Example: a detail with only the brand "X" set writes 0 and "X", then 1 five times;
        // reading it back gives brand "X" and five nulls.
        writeOptional(dest, this.getBrand());
        writeOptional(dest, this.getModel());
        writeOptional(dest, this.getColor());
        writeOptional(dest, this.getPlateNumber());
        writeOptional(dest, this.getTradingCertificate());
        writeOptional(dest, this.getVehicleLicense());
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
