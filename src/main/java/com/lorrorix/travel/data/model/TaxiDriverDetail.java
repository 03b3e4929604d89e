/*
 * Immutable taxi driver record with a required driver license and real name and an optional work
 * license. The constructor throws NullPointerException for either required value, checked in that
 * order, and stores a null work license as is. equals accepts any Driver.TaxiDriverDetail. It
 * compares the two required strings directly and treats a null work license as equal only to null,
 * and hashCode uses 0 for a null work license.
 */
package com.lorrorix.travel.data.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class TaxiDriverDetail extends Driver.TaxiDriverDetail {

    private final String driverLicense;
    private final String realName;

    /**
     * The only optional field, so it is the only one that equals and hashCode guard against null.
     */
    @Nullable
    private final String workLicense;

    TaxiDriverDetail(
            String driverLicense,
            String realName,
            @Nullable String workLicense) {
        if (driverLicense == null) {
            throw new NullPointerException("Null driverLicense");
        }
        this.driverLicense = driverLicense;
        if (realName == null) {
            throw new NullPointerException("Null realName");
        }
        this.realName = realName;
        this.workLicense = workLicense;
    }

    @SerializedName("driver_license")
    @Override
    public final String getDriverLicense() {
        return driverLicense;
    }

    @SerializedName("real_name")
    @Override
    public final String getRealName() {
        return realName;
    }

    @SerializedName("work_license")
    @Nullable
    @Override
    public final String getWorkLicense() {
        return workLicense;
    }

    @Override
    public String toString() {
        return "TaxiDriverDetail{"
                + "driverLicense=" + driverLicense + ", "
                + "realName=" + realName + ", "
                + "workLicense=" + workLicense
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Driver.TaxiDriverDetail) {
            Driver.TaxiDriverDetail that = (Driver.TaxiDriverDetail) o;
            return (this.driverLicense.equals(that.getDriverLicense()))
                    && (this.realName.equals(that.getRealName()))
                    && ((this.workLicense == null) ? (that.getWorkLicense() == null) : this.workLicense.equals(that.getWorkLicense()));
        }
        return false;
    }

    /**
     * Folds driverLicense, realName and then workLicense, the order equals checks them, so equal
     * records give equal hashes.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.driverLicense.hashCode();
        h *= 1000003;
        h ^= this.realName.hashCode();
        h *= 1000003;
        h ^= (this.workLicense == null) ? 0 : this.workLicense.hashCode();
        return h;
    }

}
