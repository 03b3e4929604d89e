/*
 * Immutable driver record: the constructor rejects a null phone number and stores the nullable
 * strings and nested detail objects as given. Each getter is final and returns one stored field.
 * equals reads the other object only through the Driver getters, so any Driver implementation
 * whose getters return matching values compares equal. hashCode folds the same fields in the same
 * order with a multiply-by-1000003-then-XOR step, and toString prints them under the field names.
 */
package com.lorrorix.travel.data.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Package-private and abstract, so instances come from a subclass in this package, and the
 * constructor is the only place the fields are set.
 */
abstract class DriverDetail extends Driver {

    private final int id;
    @Nullable
    private final String username;
    /**
     * The only reference field guaranteed non-null, which is why equals and hashCode call it
     * directly without a null guard.
     */
    private final String phoneNumber;
    private final int totalDriverOrders;
    @Nullable
    private final String birthday;
    @Nullable
    private final String gender;
    @Nullable
    private final String email;
    @Nullable
    private final Driver.VehiclePicture avatar;
    @Nullable
    private final Driver.DriverDetail driverDetail;
    @Nullable
    private final Driver.VehicleDetail vehicleDetail;
    @Nullable
    private final Driver.TaxiDriverDetail taxiDriverDetail;
    @Nullable
    private final Driver.TaxiCompany taxiCompany;
    @Nullable
    private final Driver.TaxiVehicleDetail taxiVehicleDetail;

    DriverDetail(
            int id,
            @Nullable String username,
            String phoneNumber,
            int totalDriverOrders,
            @Nullable String birthday,
            @Nullable String gender,
            @Nullable String email,
            @Nullable Driver.VehiclePicture avatar,
            @Nullable Driver.DriverDetail driverDetail,
            @Nullable Driver.VehicleDetail vehicleDetail,
            @Nullable Driver.TaxiDriverDetail taxiDriverDetail,
            @Nullable Driver.TaxiCompany taxiCompany,
            @Nullable Driver.TaxiVehicleDetail taxiVehicleDetail) {
        this.id = id;
        this.username = username;
        // The check comes after id and username are assigned, but a throw here means the
        // half-built object never reaches a caller.
        if (phoneNumber == null) {
            throw new NullPointerException("Null phoneNumber");
        }
        this.phoneNumber = phoneNumber;
        this.totalDriverOrders = totalDriverOrders;
        this.birthday = birthday;
        this.gender = gender;
        this.email = email;
        this.avatar = avatar;
        this.driverDetail = driverDetail;
        this.vehicleDetail = vehicleDetail;
        this.taxiDriverDetail = taxiDriverDetail;
        this.taxiCompany = taxiCompany;
        this.taxiVehicleDetail = taxiVehicleDetail;
    }

    @Override
    public final int getId() {
        return id;
    }

    @Nullable
    @Override
    public final String getName() {
        return username;
    }

    @SerializedName("phone_number")
    @Override
    public final String getPhoneNumber() {
        return phoneNumber;
    }

    @SerializedName("total_driver_orders")
    @Override
    public final int getTotalOrders() {
        return totalDriverOrders;
    }

    /**
     * This getter and the next three each return the field filled from the matching constructor
     * slot: getAvatarUrl gives birthday, getEmail gives gender, getRegion gives email, and
     * getIdentity gives avatar. equals pairs fields with getters in exactly this way, so changing
     * which field a getter returns means changing the matching equals clause too.
     */
    @Nullable
    @Override
    public final String getAvatarUrl() {
        return birthday;
    }

    @Nullable
    @Override
    public final String getEmail() {
        return gender;
    }

    @Nullable
    @Override
    public final String getRegion() {
        return email;
    }

    @Nullable
    @Override
    public final Driver.VehiclePicture getIdentity() {
        return avatar;
    }

    @SerializedName("driver_detail")
    @Nullable
    @Override
    public final Driver.DriverDetail getDriverDetail() {
        return driverDetail;
    }

    @SerializedName("vehicle_detail")
    @Nullable
    @Override
    public final Driver.VehicleDetail getVehicleDetail() {
        return vehicleDetail;
    }

    @SerializedName("taxi_driver_detail")
    @Nullable
    @Override
    public final Driver.TaxiDriverDetail getTaxiDriverDetail() {
        return taxiDriverDetail;
    }

    @SerializedName("taxi_company")
    @Nullable
    @Override
    public final Driver.TaxiCompany getTaxiCompany() {
        return taxiCompany;
    }

    @SerializedName("taxi_vehicle_detail")
    @Nullable
    @Override
    public final Driver.TaxiVehicleDetail getTaxiVehicleDetail() {
        return taxiVehicleDetail;
    }

    /**
     * Labels come from the field names, not the getter names, so for the four getters above the
     * printed label differs from the getter a caller would use.
     */
    @Override
    public String toString() {
        return "DriverDetail{" +
                "id=" + id + ", " +
                "username=" + username + ", " +
                "phoneNumber=" + phoneNumber + ", " +
                "totalDriverOrders=" + totalDriverOrders + ", " +
                "birthday=" + birthday + ", " +
                "gender=" + gender + ", " +
                "email=" + email + ", " +
                "avatar=" + avatar + ", " +
                "driverDetail=" + driverDetail + ", " +
                "vehicleDetail=" + vehicleDetail + ", " +
                "taxiDriverDetail=" + taxiDriverDetail + ", " +
                "taxiCompany=" + taxiCompany + ", " +
                "taxiVehicleDetail=" + taxiVehicleDetail +
                "}";
    }

    /**
     * Returns true for the same reference. Otherwise it compares every field with the getter that
     * returns that field on this class, for any Driver, not only this class. A null argument fails
     * instanceof and gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Driver) {
            Driver that = (Driver) o;
            // Nullable fields use the pattern "this is null ? that's getter is null : equals", so
            // null matches only null. The && chain stops at the first field that differs.
            return (this.id == that.getId())
                    && ((this.username == null) ? (that.getName() == null) : this.username.equals(that.getName()))
                    && (this.phoneNumber.equals(that.getPhoneNumber()))
                    && (this.totalDriverOrders == that.getTotalOrders())
                    && ((this.birthday == null) ? (that.getAvatarUrl() == null) : this.birthday.equals(that.getAvatarUrl()))
                    && ((this.gender == null) ? (that.getEmail() == null) : this.gender.equals(that.getEmail()))
                    && ((this.email == null) ? (that.getRegion() == null) : this.email.equals(that.getRegion()))
                    && ((this.avatar == null) ? (that.getIdentity() == null) : this.avatar.equals(that.getIdentity()))
                    && ((this.driverDetail == null) ? (that.getDriverDetail() == null) : this.driverDetail.equals(that.getDriverDetail()))
                    && ((this.vehicleDetail == null) ? (that.getVehicleDetail() == null) : this.vehicleDetail.equals(that.getVehicleDetail()))
                    && ((this.taxiDriverDetail == null) ? (that.getTaxiDriverDetail() == null) : this.taxiDriverDetail.equals(that.getTaxiDriverDetail()))
                    && ((this.taxiCompany == null) ? (that.getTaxiCompany() == null) : this.taxiCompany.equals(that.getTaxiCompany()))
                    && ((this.taxiVehicleDetail == null) ? (that.getTaxiVehicleDetail() == null) : this.taxiVehicleDetail.equals(that.getTaxiVehicleDetail()));
        }
        return false;
    }

    /**
     * Starts at 1 and, for each field in the same order as equals, multiplies by 1000003 and XORs
     * in the field's hash, using 0 for a null field, so equal objects hash alike. Example: with id
     * 2 the first two steps give 1000003 ^ 2 = 1000001. Later multiplications overflow and wrap in
     * int arithmetic.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.id;
        h *= 1000003;
        h ^= (this.username == null) ? 0 : this.username.hashCode();
        h *= 1000003;
        h ^= this.phoneNumber.hashCode();
        h *= 1000003;
        h ^= this.totalDriverOrders;
        h *= 1000003;
        h ^= (this.birthday == null) ? 0 : this.birthday.hashCode();
        h *= 1000003;
        h ^= (this.gender == null) ? 0 : this.gender.hashCode();
        h *= 1000003;
        h ^= (this.email == null) ? 0 : this.email.hashCode();
        h *= 1000003;
        h ^= (this.avatar == null) ? 0 : this.avatar.hashCode();
        h *= 1000003;
        h ^= (this.driverDetail == null) ? 0 : this.driverDetail.hashCode();
        h *= 1000003;
        h ^= (this.vehicleDetail == null) ? 0 : this.vehicleDetail.hashCode();
        h *= 1000003;
        h ^= (this.taxiDriverDetail == null) ? 0 : this.taxiDriverDetail.hashCode();
        h *= 1000003;
        h ^= (this.taxiCompany == null) ? 0 : this.taxiCompany.hashCode();
        h *= 1000003;
        h ^= (this.taxiVehicleDetail == null) ? 0 : this.taxiVehicleDetail.hashCode();
        return h;
    }

}
