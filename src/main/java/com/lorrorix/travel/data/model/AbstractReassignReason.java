/*
 * Holds one long id and three required strings immutably, with value-based equality against any
 * SearchRecord. The constructor rejects null for each string, which lets equals and hashCode call
 * methods on those strings without null checks.
 */
package com.lorrorix.travel.data.model;

import android.support.annotation.NonNull;

abstract class AbstractReassignReason extends SearchRecord {
    private final long reasonId;
    private final String reason;
    private final String reassignType;
    private final String createdAt;

    AbstractReassignReason(final long id, final String reason, final String reassignType, final String createdAt) {
        this.reasonId = id;
        // Each null check fails fast with a message naming the JSON-style field, so no instance
        // can exist with a null string. The id is a primitive and needs no check.
        if (reason == null) {
            throw new NullPointerException("Null reason");
        } else {
            this.reason = reason;
        }
        if (reassignType == null) {
            throw new NullPointerException("Null reassign_type");
        } else {
            this.reassignType = reassignType;
        }
        if (createdAt == null) {
            throw new NullPointerException("Null created_at");
        } else {
            this.createdAt = createdAt;
        }
    }

    @Override
    public final long reasonId() {
        return reasonId;
    }

    @Override
    @NonNull
    public final String reason() {
        return reason;
    }

    @Override
    @NonNull
    public final String reassignType() {
        return reassignType;
    }

    @Override
    @NonNull
    public final String createdAt() {
        return createdAt;
    }

    @Override
    public String toString() {
        return "ReassignReason{id=" + reasonId + ", reason=" + reason + ", reassign_type=" + reassignType + ", created_at=" + createdAt + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The comparison goes through the other object's accessors, so a different SearchRecord
        // implementation with equal values is equal. If that.reason() returns null, the result is
        // false rather than an exception, because equals is called on this side.
        if (obj instanceof SearchRecord) {
            SearchRecord that = (SearchRecord) obj;
            return (this.reasonId == that.reasonId())
                    && (this.reason.equals(that.reason()))
                    && (this.reassignType.equals(that.reassignType()))
                    && (this.createdAt.equals(that.createdAt()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // The id's high and low halves are XORed, and the compound ^= keeps the low 32 bits. For
        // reasonId 5 this gives (1 * 1000003) ^ 5 = 1000006.
        h ^= (reasonId >>> 32) ^ reasonId;
        h *= 1000003;
        h ^= reason.hashCode();
        h *= 1000003;
        h ^= reassignType.hashCode();
        h *= 1000003;
        h ^= createdAt.hashCode();
        return h;
    }
}
