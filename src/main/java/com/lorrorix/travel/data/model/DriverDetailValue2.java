/*
 * Immutable pair of strings under RealNameInfo: getRealName returns realName and getLabel returns
 * identity. The constructor rejects null for both, which lets equals and hashCode dereference the
 * fields with no null guards.
 */
package com.lorrorix.travel.data.model;

import com.google.gson.annotations.SerializedName;
import com.lorrorix.travel.data.model.WithdrawAccount.WithdrawNode.RealNameInfo;

abstract class DriverDetailValue2 extends RealNameInfo {

    private final String realName;
    private final String identity;

    /**
     * Throws NullPointerException naming the first null argument; realName is checked first, so
     * when both are null the message is "Null realName".
     */
    DriverDetailValue2(String realName, String identity) {
        if (realName == null) {
            throw new NullPointerException("Null realName");
        }
        this.realName = realName;
        if (identity == null) {
            throw new NullPointerException("Null identity");
        }
        this.identity = identity;
    }

    @SerializedName("real_name")
    @Override public final String getRealName() {
        return realName;
    }

    @Override public final String getLabel() {
        return identity;
    }

    @Override public String toString() {
        return "DriverDetail{" +
                "realName=" + realName +
                ", identity=" + identity +
                "}";
    }

    /**
     * This side needs no null guard; a null getter result on the other side makes String.equals
     * return false.
     */
    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RealNameInfo) {
            RealNameInfo that = (RealNameInfo) o;
            return this.realName.equals(that.getRealName())
                    && this.identity.equals(that.getLabel());
        }
        return false;
    }

    /**
     * With both fields guaranteed non-null, each step XORs in a string hash directly; the int
     * multiply wraps on overflow, as intended for hashing.
     */
    @Override public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.realName.hashCode();
        h *= 1000003;
        h ^= this.identity.hashCode();
        return h;
    }
}
