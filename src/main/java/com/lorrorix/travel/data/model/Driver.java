/*
 * Driver profile as read from JSON by Gson, with nested value types for personal, vehicle,
 * identity-picture and taxi details. Each type, nested or not, exposes a static typeAdapter
 * factory that gives Gson its adapter, and each is Parcelable. Nested objects are reached through
 * getters, several of them nullable, so a driver can lack any detail block.
 */
package com.lorrorix.travel.data.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class Driver implements Parcelable {
    /**
     * Gson calls this factory to obtain the adapter that reads and writes Driver.
     */
    public static TypeAdapter<Driver> typeAdapter(Gson gson) {
        return new UserValue.UserTypeAdapter(gson);
    }

    public abstract int getId();

    @Nullable
    public abstract String getName();

    @SerializedName("phone_number")
    public abstract String getPhoneNumber();

    @SerializedName("total_driver_orders")
    public abstract int getTotalOrders();

    @Nullable
    public abstract String getAvatarUrl();

    @Nullable
    public abstract String getEmail();

    @Nullable
    public abstract String getRegion();

    /**
     * Nullable, unlike the picture fields inside DriverDetail.
     */
    @Nullable
    public abstract VehiclePicture getIdentity();

    /**
     * Each nested detail block is nullable, so code reading a driver must check for null before
     * using it.
     */
    @SerializedName("driver_detail")
    @Nullable
    public abstract DriverDetail getDriverDetail();

    @SerializedName("vehicle_detail")
    @Nullable
    public abstract VehicleDetail getVehicleDetail();

    @SerializedName("taxi_driver_detail")
    @Nullable
    public abstract TaxiDriverDetail getTaxiDriverDetail();

    @SerializedName("taxi_company")
    @Nullable
    public abstract TaxiCompany getTaxiCompany();

    @SerializedName("taxi_vehicle_detail")
    @Nullable
    public abstract TaxiVehicleDetail getTaxiVehicleDetail();


    /**
     * Personal and license data for a driver, with four identity and license pictures and a float
     * rating; none of its getters are marked nullable.
     */
    @AutoValue
    public abstract static class DriverDetail implements Parcelable {
        public static TypeAdapter<DriverDetail> typeAdapter(Gson gson) {
            return new DriverDetailValue.DriverDetailTypeAdapter(gson);
        }

        public abstract String getRealName();

        public abstract String getIdNumber();

        public abstract String getDriverLicense();

        public abstract boolean isVerified();

        public abstract String getHomeAddress();

        public abstract String getEmergencyContact();

        public abstract VehiclePicture getIdentityFront();

        public abstract VehiclePicture getIdentityBack();

        public abstract VehiclePicture getLicenseFront();

        public abstract VehiclePicture getLicenseBack();

        public abstract float getRating();
    }

    /**
     * Registration data for the driver's vehicle, with an owner identity picture and an int seat
     * count.
     */
    @AutoValue
    public abstract static class VehicleDetail implements Parcelable {
        public static TypeAdapter<VehicleDetail> typeAdapter(Gson gson) {
            return new VehicleDetailValue.VehicleDetailTypeAdapter(gson);
        }

        public abstract String getBrand();

        public abstract String getModel();

        public abstract String getColor();

        public abstract String getVin();

        public abstract String getEngine();

        public abstract String getPlateNumber();

        public abstract String getRegisterDate();

        public abstract String getInsuranceExpiry();

        public abstract String getInspectionDate();

        public abstract VehiclePicture getOwnerIdentity();

        public abstract int getSeats();
    }

    /**
     * Picture metadata carrying an int type, an id number and an issuer; used for identity and
     * license images above.
     */
    @AutoValue
    public abstract static class VehiclePicture implements Parcelable {
        public static TypeAdapter<VehiclePicture> typeAdapter(Gson gson) {
            return new ImageValue.ImageTypeAdapter(gson);
        }

        public abstract int getType();

        public abstract String getIdNumber();

        public abstract String getIssuer();
    }

    /**
     * Company data for taxi drivers, with its phone number mapped to phone_number.
     */
    @AutoValue
    public abstract static class TaxiCompany implements Parcelable {
        public static TypeAdapter<TaxiCompany> typeAdapter(Gson gson) {
            return new TaxiCompanyValue.TaxiCompanyTypeAdapter(gson);
        }

        public abstract String getName();

        public abstract String getAddress();

        @SerializedName("phone_number")
        public abstract String getPhoneNumber();

        public abstract String getRegistrationNumber();
    }

    /**
     * Taxi-specific driver data; only the work license may be null.
     */
    @AutoValue
    public abstract static class TaxiDriverDetail implements Parcelable {
        public static TypeAdapter<TaxiDriverDetail> typeAdapter(Gson gson) {
            return new TaxiDriverDetailValue.TaxiDriverDetailTypeAdapter(gson);
        }

        @SerializedName("driver_license")
        public abstract String getDriverLicense();

        @SerializedName("real_name")
        public abstract String getRealName();

        @SerializedName("work_license")
        @Nullable
        public abstract String getWorkLicense();
    }

    /**
     * Taxi vehicle data in which every field is nullable, so any part may be absent in the JSON.
     */
    @AutoValue
    public abstract static class TaxiVehicleDetail implements Parcelable {
        public static TypeAdapter<TaxiVehicleDetail> typeAdapter(Gson gson) {
            return new TaxiVehicleDetailValue.TaxiVehicleDetailTypeAdapter(gson);
        }

        @Nullable
        public abstract String getBrand();

        @Nullable
        public abstract String getModel();

        @Nullable
        public abstract String getColor();

        @Nullable
        @SerializedName("plate_number")
        public abstract String getPlateNumber();

        @Nullable
        @SerializedName("trading_certificate")
        public abstract String getTradingCertificate();

        @Nullable
        @SerializedName("vehicle_license")
        public abstract String getVehicleLicense();
    }
}
