/*
 * Immutable picture value made of an int and two required strings; the constructor throws
 * NullPointerException for a null origin or thumbnail. getType, getIdNumber and getIssuer return
 * id, origin and thumbnail respectively, and equals matches any Driver.VehiclePicture through
 * those same getters.
 */
package com.lorrorix.travel.data.model;

abstract class PictureBean extends Driver.VehiclePicture {

    private final int id;
    private final String origin;
    private final String thumbnail;

    PictureBean(int id, String origin, String thumbnail) {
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
    public final int getType() {
        return id;
    }

    @Override
    public final String getIdNumber() {
        return origin;
    }

    @Override
    public final String getIssuer() {
        return thumbnail;
    }

    @Override
    public String toString() {
        return "PictureBean{"
                + "id=" + id + ", "
                + "origin=" + origin + ", "
                + "thumbnail=" + thumbnail
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Driver.VehiclePicture) {
            Driver.VehiclePicture that = (Driver.VehiclePicture) o;
            return (this.id == that.getType())
                    && (this.origin.equals(that.getIdNumber()))
                    && (this.thumbnail.equals(that.getIssuer()));
        }
        return false;
    }

    /**
     * Example: id 2 gives 1000003 ^ 2 = 1000001 after the first fold. The origin and thumbnail
     * hashes are then folded in, with int overflow wrapping.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.id;
        h *= 1000003;
        h ^= this.origin.hashCode();
        h *= 1000003;
        h ^= this.thumbnail.hashCode();
        return h;
    }

}
