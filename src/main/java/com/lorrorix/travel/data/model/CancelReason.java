/*
 * Immutable CachedRecord for a cancellation reason: a numeric id plus three required strings. They
 * are exposed through final accessors and compared and hashed by value against any CachedRecord.
 */
package com.lorrorix.travel.data.model;

import android.support.annotation.NonNull;

abstract class CancelReason extends CachedRecord {
    private final long id;
    private final String reason;
    private final String cancelType;
    private final String createdAt;


    CancelReason(long id, String reason, String cancelType, String createdAt) {
        // The id may be any value. Each string is null-checked, and a null throws
        // NullPointerException with the field's snake_case name, so later methods use the strings
        // without checks.
        this.id = id;
        if (reason == null) {
            throw new NullPointerException("Null reason");
        }
        this.reason = reason;
        if (cancelType == null) {
            throw new NullPointerException("Null cancel_type");
        }
        this.cancelType = cancelType;
        if (createdAt == null) {
            throw new NullPointerException("Null created_at");
        }
        this.createdAt = createdAt;
    }

    @Override
    public final long reasonId() {
        return id;
    }

    @Override
    @NonNull
    public final String reason() {
        return reason;
    }

    @Override
    @NonNull
    public final String cancelType() {
        return cancelType;
    }

    @Override
    @NonNull
    public final String createdAt() {
        return createdAt;
    }

    @Override
    public String toString() {
        return "CancelReason{id=" + id + ", reason=" + reason + ", cancel_type=" + cancelType + ", created_at="
                + createdAt + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CachedRecord) {
            CachedRecord that = (CachedRecord) o;
            // Equality works across any CachedRecord implementation through its accessors, and the
            // id is compared as a primitive long.
            return id == that.reasonId()
                    && reason.equals(that.reason())
                    && cancelType.equals(that.cancelType())
                    && createdAt.equals(that.createdAt());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The id's high and low 32 bits are xored into one int and mixed with a seed. Then reason,
        // cancelType and createdAt are folded in, in that order, by multiply and xor.
        return (((int) (0xf4243L ^ (id >>> 32 ^ id)) * 1000003 ^ reason.hashCode()) * 1000003 ^ cancelType.hashCode())
                * 1000003 ^ createdAt.hashCode();
    }


}
