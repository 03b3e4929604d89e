/*
 * Immutable CarpoolStatus whose constructor stores five values once and whose final getters return
 * them unchanged. equals, hashCode and toString all read the same five fields, so two instances
 * built from equal arguments compare equal, hash alike and print alike.
 */
package com.lorrorix.travel.data.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class AutoValueCarpoolStatus extends CarpoolStatus {

    AutoValueCarpoolStatus(int routeId, @Nullable String routeDirection, @Nullable String status, int rank, int refusals) {
        this.routeId = routeId;
        this.routeDirection = routeDirection;
        this.status = status;
        this.rank = rank;
        this.refusals = refusals;
    }

    /**
     * Set only by the constructor and never reassigned, so an instance's state cannot change after
     * construction.
     */
    private final int routeId;
    private final String routeDirection;
    private final String status;
    private final int rank;
    private final int refusals;

    @SerializedName("route_id")
    @Override
    public final int getRouteId() {
        return routeId;
    }

    @Nullable
    @Override
    public final String getRouteDirection() {
        return routeDirection;
    }

    @Nullable
    @Override
    public final String getStatus() {
        return status;
    }

    @Override
    public final int getRank() {
        return rank;
    }

    @Override
    public final int getRefusals() {
        return refusals;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order; a null direction or status is printed as the
        // text null.
        return "CarpoolStatus{"
                + "routeId=" + routeId + ", "
                + "route_direction=" + routeDirection + ", "
                + "status=" + status + ", "
                + "rank=" + rank + ", "
                + "refusals=" + refusals
                + "}";
    }

    /**
     * Accepts any CarpoolStatus, not only this class, and reads the other side through its
     * getters. A null direction or status on this side matches only a null on the other side.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CarpoolStatus) {
            CarpoolStatus that = (CarpoolStatus) o;
            return (this.routeId == that.getRouteId())
                    && ((this.routeDirection == null) ? (that.getRouteDirection() == null) : this.routeDirection.equals(that.getRouteDirection()))
                    && ((this.status == null) ? (that.getStatus() == null) : this.status.equals(that.getStatus()))
                    && (this.rank == that.getRank())
                    && (this.refusals == that.getRefusals());
        }
        return false;
    }

    /**
     * Multiplies by 1000003 before folding in each field with XOR, in declaration order, so the
     * same values in different fields give different hashes; a null string adds 0.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.routeId;
        h *= 1000003;
        h ^= (routeDirection == null) ? 0 : this.routeDirection.hashCode();
        h *= 1000003;
        h ^= (status == null) ? 0 : this.status.hashCode();
        h *= 1000003;
        h ^= this.rank;
        h *= 1000003;
        h ^= this.refusals;
        return h;
    }
}
