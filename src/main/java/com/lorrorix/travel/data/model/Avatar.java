/*
 * Immutable image value holding an int id plus non-null origin and thumbnail strings, read through
 * the final getters declared by Avatar2, with equals and hashCode computed from all three fields.
 */
package com.lorrorix.travel.data.model;

abstract class Avatar extends Avatar2 {
    private final int id;
    private final String origin;
    private final String thumbnail;

    /**
     * Rejects a null origin or thumbnail with NullPointerException, so equals and hashCode can
     * call methods on both strings without checking for null.
     */
    Avatar(int id, String origin, String thumbnail) {
        this.id = id;
        if (origin == null) {
            throw new NullPointerException("Null origin");
        }
        this.origin = origin;
        if (thumbnail == null) {
            throw new NullPointerException("Null thumbnail");
        }
        this.thumbnail = thumbnail;
    }

    @Override
    public final int getId() {
        return id;
    }

    @Override
    public final String getOrigin() {
        return origin;
    }

    @Override
    public final String getThumbnail() {
        return thumbnail;
    }

    @Override
    public String toString() {
        return "Avatar{id=" + id + ", origin=" + origin + ", thumbnail=" + thumbnail + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any Avatar2 and compares through its getters, so another Avatar2 implementation
        // holding the same three values counts as equal.
        if (o instanceof Avatar2) {
            Avatar2 that = (Avatar2) o;
            return id == that.getId() && origin.equals(that.getOrigin()) && thumbnail.equals(that.getThumbnail());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The seed 0xf4243 equals 1000003, so for id 1 the first term is 1 ^ 1000003 = 1000002.
        // Each string hash is then folded in by multiplying by 1000003 and xoring, and int
        // overflow wraps silently.
        return ((id ^ 0xf4243) * 1000003 ^ origin.hashCode()) * 1000003 ^ thumbnail.hashCode();
    }
}
