/*
 * Wraps one nullable RealNameInfo under TaxiDriverInfo and returns it from getTaxiDriverDetail.
 * Equality and hashing delegate to the wrapped object, so two drivers match when their details are
 * equal or both are absent.
 */
package com.lorrorix.travel.data.model;

import android.support.annotation.Nullable;
import com.google.gson.annotations.SerializedName;
import com.lorrorix.travel.data.model.WithdrawAccount.WithdrawNode.RealNameInfo;
import com.lorrorix.travel.data.model.WithdrawAccount.WithdrawNode.TaxiDriverInfo;

abstract class DriverValue extends TaxiDriverInfo {

    private final RealNameInfo driverDetail;

    DriverValue(@Nullable RealNameInfo driverDetail) {
        this.driverDetail = driverDetail;
    }

    @SerializedName("taxi_driver_detail")
    @Nullable @Override public final RealNameInfo getTaxiDriverDetail() {
        return driverDetail;
    }

    @Override public String toString() {
        return "Driver{" +
                "driverDetail=" + driverDetail +
                "}";
    }

    /**
     * Delegates to the wrapped RealNameInfo's equals; for a DriverDetailValue2 that means the same
     * real name and the same label.
     */
    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TaxiDriverInfo) {
            TaxiDriverInfo that = (TaxiDriverInfo) o;
            return (this.driverDetail == null) ? (that.getTaxiDriverDetail() == null) : this.driverDetail.equals(that.getTaxiDriverDetail());
        }
        return false;
    }

    /**
     * A null detail hashes to 1000003 (1*1000003, then XOR 0); otherwise the result is 1000003 XOR
     * the detail's hash.
     */
    @Override public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (driverDetail == null) ? 0 : this.driverDetail.hashCode();
        return h;
    }
}
