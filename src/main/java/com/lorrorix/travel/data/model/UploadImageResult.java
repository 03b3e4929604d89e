/*
 * Immutable value holding an int and two non-null strings, exposed through Summary's getTotal,
 * getName and getCity. equals and hashCode both cover all three fields.
 */
package com.lorrorix.travel.data.model;

abstract class UploadImageResult extends Summary {
    private final int id;
    private final String origin;
    private final String thumbnail;

    /**
     * A null origin or thumbnail throws NullPointerException during construction, so the methods
     * below never see a null string.
     */
    UploadImageResult(int id, String origin, String thumbnail) {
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
    public final int getTotal() {
        return id;
    }

    @Override
    public final String getName() {
        return origin;
    }

    @Override
    public final String getCity() {
        return thumbnail;
    }

    @Override
    public String toString() {
        // The text uses the field names id, origin and thumbnail rather than the getter names.
        return "UploadImageResult{id=" + id + ", origin=" + origin + ", thumbnail=" + thumbnail + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Summary with matching getter values counts as equal, not only this class.
        if (o instanceof Summary) {
            Summary that = (Summary) o;
            return id == that.getTotal() && origin.equals(that.getName()) && thumbnail.equals(that.getCity());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // 0xf4243 is the 1000003 multiplier applied to the initial hash of 1
        return ((id ^ 0xf4243) * 1000003 ^ origin.hashCode()) * 1000003 ^ thumbnail.hashCode();
    }
}
