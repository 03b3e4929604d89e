/*
 * Value holder for an ApiResult with two nullable strings: auditStatus() returns the stored status
 * and auditRemark() returns the remark, and both are compared and hashed by value.
 */
package com.lorrorix.travel.data.model;

import android.support.annotation.Nullable;

abstract class Audit extends ApiResult {
    private final String state;
    private final String message;

    Audit(@Nullable String status, @Nullable String remark) {
        this.state = status;
        this.message = remark;
    }

    @Override
    @Nullable
    public final String auditStatus() {
        return state;
    }

    @Override
    @Nullable
    public final String auditRemark() {
        return message;
    }

    @Override
    public String toString() {
        return "Audit{state=" + state + ", message=" + message + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any ApiResult through its two accessors; two nulls compare equal.
        if (o instanceof ApiResult) {
            ApiResult that = (ApiResult) o;
            return (state == null ? that.auditStatus() == null : state.equals(that.auditStatus()))
                    && (message == null ? that.auditRemark() == null : message.equals(that.auditRemark()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The status hash, or 0 for null, is mixed with a fixed seed and multiplier, then xored
        // with the remark hash, which is also 0 for null.
        return ((state == null ? 0 : state.hashCode()) ^ 0xf4243) * 1000003 ^ (message != null ? message.hashCode() : 0);
    }

}
