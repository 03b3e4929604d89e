/*
 * Immutable verification record for a driver. Every reference argument must be non-null, or the
 * constructor throws NullPointerException with a message naming the value by its snake_case label;
 * the boolean and the float are stored as given. Getters are final and return one field each.
 * equals compares against any Driver.DriverDetail through its getters, and hashCode mixes the same
 * fields in the same order with the 1000003 multiply-and-XOR step.
 */
package com.lorrorix.travel.data.model;

abstract class DriverDetailBean extends Driver.DriverDetail {

    private final String realName;
    private final String idNumber;
    private final String firstAcquisitionDate;
    private final boolean active;
    private final String createdAt;
    private final String updatedAt;
    private final Driver.VehiclePicture identityFront;
    private final Driver.VehiclePicture identityBack;
    private final Driver.VehiclePicture driverLicense;
    private final Driver.VehiclePicture vehicleLicense;
    private final float rating;

    /**
     * Checks run in parameter order, so when several arguments are null the message names the
     * first. For example, a null realName and a null idNumber yield "Null real_name". Messages use
     * the toString labels, so a null idNumber is reported as "identity".
     */
    DriverDetailBean(
            String realName,
            String idNumber,
            String firstAcquisitionDate,
            boolean active,
            String createdAt,
            String updatedAt,
            Driver.VehiclePicture identityFront,
            Driver.VehiclePicture identityBack,
            Driver.VehiclePicture driverLicense,
            Driver.VehiclePicture vehicleLicense,
            float rating) {
        if (realName == null) {
            throw new NullPointerException("Null real_name");
        }
        this.realName = realName;
        if (idNumber == null) {
            throw new NullPointerException("Null identity");
        }
        this.idNumber = idNumber;
        if (firstAcquisitionDate == null) {
            throw new NullPointerException("Null first_acquisition_date");
        }
        this.firstAcquisitionDate = firstAcquisitionDate;
        this.active = active;
        if (createdAt == null) {
            throw new NullPointerException("Null created_at");
        }
        this.createdAt = createdAt;
        if (updatedAt == null) {
            throw new NullPointerException("Null updated_at");
        }
        this.updatedAt = updatedAt;
        if (identityFront == null) {
            throw new NullPointerException("Null identity_card_front");
        }
        this.identityFront = identityFront;
        if (identityBack == null) {
            throw new NullPointerException("Null identity_card_back");
        }
        this.identityBack = identityBack;
        if (driverLicense == null) {
            throw new NullPointerException("Null driver_license");
        }
        this.driverLicense = driverLicense;
        if (vehicleLicense == null) {
            throw new NullPointerException("Null vehicle_license");
        }
        this.vehicleLicense = vehicleLicense;
        this.rating = rating;
    }

    @Override
    public final String getRealName() {
        return realName;
    }

    @Override
    public final String getIdNumber() {
        return idNumber;
    }

    /**
     * getDriverLicense returns firstAcquisitionDate, getHomeAddress returns createdAt,
     * getEmergencyContact returns updatedAt, getLicenseFront returns driverLicense and
     * getLicenseBack returns vehicleLicense. equals uses the same pairings, so any change to one
     * must be made in both places.
     */
    @Override
    public final String getDriverLicense() {
        return firstAcquisitionDate;
    }

    /**
     * Backed by the active flag, which toString prints as is_active.
     */
    @Override
    public final boolean isVerified() {
        return active;
    }

    @Override
    public final String getHomeAddress() {
        return createdAt;
    }

    @Override
    public final String getEmergencyContact() {
        return updatedAt;
    }

    @Override
    public final Driver.VehiclePicture getIdentityFront() {
        return identityFront;
    }

    @Override
    public final Driver.VehiclePicture getIdentityBack() {
        return identityBack;
    }

    @Override
    public final Driver.VehiclePicture getLicenseFront() {
        return driverLicense;
    }

    @Override
    public final Driver.VehiclePicture getLicenseBack() {
        return vehicleLicense;
    }

    @Override
    public final float getRating() {
        return rating;
    }

    @Override
    public String toString() {
        return "DriverDetailBean{"
                + "real_name=" + realName + ", "
                + "identity=" + idNumber + ", "
                + "first_acquisition_date=" + firstAcquisitionDate + ", "
                + "is_active=" + active + ", "
                + "created_at=" + createdAt + ", "
                + "updated_at=" + updatedAt + ", "
                + "identity_card_front=" + identityFront + ", "
                + "identity_card_back=" + identityBack + ", "
                + "driver_license=" + driverLicense + ", "
                + "vehicle_license=" + vehicleLicense + ", "
                + "rating=" + rating
                + "}";
    }

    /**
     * No null guards are needed on this side because the constructor rejects nulls; a null from
     * the other object's getter just makes equals return false. rating is compared by its float
     * bits, so two NaN ratings count as equal while 0.0f and -0.0f do not.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Driver.DriverDetail) {
            Driver.DriverDetail that = (Driver.DriverDetail) o;
            return (this.realName.equals(that.getRealName()))
                    && (this.idNumber.equals(that.getIdNumber()))
                    && (this.firstAcquisitionDate.equals(that.getDriverLicense()))
                    && (this.active == that.isVerified())
                    && (this.createdAt.equals(that.getHomeAddress()))
                    && (this.updatedAt.equals(that.getEmergencyContact()))
                    && (this.identityFront.equals(that.getIdentityFront()))
                    && (this.identityBack.equals(that.getIdentityBack()))
                    && (this.driverLicense.equals(that.getLicenseFront()))
                    && (this.vehicleLicense.equals(that.getLicenseBack()))
                    && (Float.floatToIntBits(this.rating) == Float.floatToIntBits(that.getRating()));
        }
        return false;
    }

    /**
     * Folds fields in the order equals checks them. The values 1231 and 1237 are what
     * Boolean.hashCode gives for true and false, so active contributes as a Boolean would.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.realName.hashCode();
        h *= 1000003;
        h ^= this.idNumber.hashCode();
        h *= 1000003;
        h ^= this.firstAcquisitionDate.hashCode();
        h *= 1000003;
        h ^= (active) ? 1231 : 1237;
        h *= 1000003;
        h ^= this.createdAt.hashCode();
        h *= 1000003;
        h ^= this.updatedAt.hashCode();
        h *= 1000003;
        h ^= this.identityFront.hashCode();
        h *= 1000003;
        h ^= this.identityBack.hashCode();
        h *= 1000003;
        h ^= this.driverLicense.hashCode();
        h *= 1000003;
        h ^= this.vehicleLicense.hashCode();
        h *= 1000003;
        // Uses the same bit pattern equals compares, which keeps NaN and signed zero consistent
        // between equals and hashCode.
        h ^= Float.floatToIntBits(this.rating);
        return h;
    }

}
