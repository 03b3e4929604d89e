/*
 * Immutable taxi vehicle record whose six strings are all optional: the constructor does no checks
 * and stores nulls as given. Each final getter returns the field of the same name. equals accepts
 * any Driver.TaxiVehicleDetail and compares field by field, treating null as equal only to null.
 * hashCode folds each field's hash, or 0 for null, in the same order with the
 * multiply-by-1000003-then-XOR step.
 */
package com.lorrorix.travel.data.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class TaxiVehicleDetail extends Driver.TaxiVehicleDetail {

    @Nullable
    private final String brand;
    @Nullable
    private final String color;
    @Nullable
    private final String model;
    @Nullable
    private final String plateNumber;
    @Nullable
    private final String tradingCertificate;
    @Nullable
    private final String vehicleLicense;

    /**
     * Since nothing is required, a record with every value null is valid. It equals any other
     * TaxiVehicleDetail whose six getters all return null.
     */
    TaxiVehicleDetail(
            @Nullable String brand,
            @Nullable String color,
            @Nullable String model,
            @Nullable String plateNumber,
            @Nullable String tradingCertificate,
            @Nullable String vehicleLicense) {
        this.brand = brand;
        this.color = color;
        this.model = model;
        this.plateNumber = plateNumber;
        this.tradingCertificate = tradingCertificate;
        this.vehicleLicense = vehicleLicense;
    }

    @Nullable
    @Override
    public final String getBrand() {
        return brand;
    }

    @Nullable
    @Override
    public final String getColor() {
        return color;
    }

    @Nullable
    @Override
    public final String getModel() {
        return model;
    }

    @SerializedName("plate_number")
    @Nullable
    @Override
    public final String getPlateNumber() {
        return plateNumber;
    }

    @SerializedName("trading_certificate")
    @Nullable
    @Override
    public final String getTradingCertificate() {
        return tradingCertificate;
    }

    @SerializedName("vehicle_license")
    @Nullable
    @Override
    public final String getVehicleLicense() {
        return vehicleLicense;
    }

    /**
     * Null fields print as the text null, because string concatenation turns a null reference into
     * that text.
     */
    @Override
    public String toString() {
        return "TaxiVehicleDetail{"
                + "brand=" + brand + ", "
                + "color=" + color + ", "
                + "model=" + model + ", "
                + "plateNumber=" + plateNumber + ", "
                + "tradingCertificate=" + tradingCertificate + ", "
                + "vehicleLicense=" + vehicleLicense
                + "}";
    }

    /**
     * Each clause first checks this side for null, so equals is never called on a null field. The
     * && chain stops at the first differing field.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Driver.TaxiVehicleDetail) {
            Driver.TaxiVehicleDetail that = (Driver.TaxiVehicleDetail) o;
            return ((this.brand == null) ? (that.getBrand() == null) : this.brand.equals(that.getBrand()))
                    && ((this.color == null) ? (that.getColor() == null) : this.color.equals(that.getColor()))
                    && ((this.model == null) ? (that.getModel() == null) : this.model.equals(that.getModel()))
                    && ((this.plateNumber == null) ? (that.getPlateNumber() == null) : this.plateNumber.equals(that.getPlateNumber()))
                    && ((this.tradingCertificate == null) ? (that.getTradingCertificate() == null) : this.tradingCertificate.equals(that.getTradingCertificate()))
                    && ((this.vehicleLicense == null) ? (that.getVehicleLicense() == null) : this.vehicleLicense.equals(that.getVehicleLicense()));
        }
        return false;
    }

    /**
     * A null field contributes 0 through XOR, which leaves h unchanged at that step. An all-null
     * record therefore hashes to 1 multiplied by 1000003 six times, wrapping in int arithmetic.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (this.brand == null) ? 0 : this.brand.hashCode();
        h *= 1000003;
        h ^= (this.color == null) ? 0 : this.color.hashCode();
        h *= 1000003;
        h ^= (this.model == null) ? 0 : this.model.hashCode();
        h *= 1000003;
        h ^= (this.plateNumber == null) ? 0 : this.plateNumber.hashCode();
        h *= 1000003;
        h ^= (this.tradingCertificate == null) ? 0 : this.tradingCertificate.hashCode();
        h *= 1000003;
        h ^= (this.vehicleLicense == null) ? 0 : this.vehicleLicense.hashCode();
        return h;
    }

}
