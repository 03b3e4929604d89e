/*
 * Immutable taxi company record of four required strings; the constructor throws
 * NullPointerException naming the first null it finds, in parameter order. The getters getName,
 * getAddress, getPhoneNumber and getRegistrationNumber return city, name, phoneNumber and
 * province. equals compares against any Driver.TaxiCompany using exactly those pairings, and
 * hashCode folds the same fields in the same order.
 */
package com.lorrorix.travel.data.model;

import com.google.gson.annotations.SerializedName;

abstract class TaxiCompany extends Driver.TaxiCompany {

    private final String city;
    private final String name;
    private final String phoneNumber;
    private final String province;

    TaxiCompany(
            String city,
            String name,
            String phoneNumber,
            String province) {
        if (city == null) {
            throw new NullPointerException("Null city");
        }
        this.city = city;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (phoneNumber == null) {
            throw new NullPointerException("Null phoneNumber");
        }
        this.phoneNumber = phoneNumber;
        if (province == null) {
            throw new NullPointerException("Null province");
        }
        this.province = province;
    }

    /**
     * equals relies on getName returning city and getAddress returning name, so keep these in step
     * with it when changing either.
     */
    @Override
    public final String getName() {
        return city;
    }

    @Override
    public final String getAddress() {
        return name;
    }

    @SerializedName("phone_number")
    @Override
    public final String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public final String getRegistrationNumber() {
        return province;
    }

    @Override
    public String toString() {
        return "TaxiCompany{"
                + "city=" + city + ", "
                + "name=" + name + ", "
                + "phoneNumber=" + phoneNumber + ", "
                + "province=" + province
                + "}";
    }

    /**
     * All fields are non-null, so equals calls their equals directly; a null from the other
     * object's getter gives false instead of throwing.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Driver.TaxiCompany) {
            Driver.TaxiCompany that = (Driver.TaxiCompany) o;
            return (this.city.equals(that.getName()))
                    && (this.name.equals(that.getAddress()))
                    && (this.phoneNumber.equals(that.getPhoneNumber()))
                    && (this.province.equals(that.getRegistrationNumber()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.city.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= this.phoneNumber.hashCode();
        h *= 1000003;
        h ^= this.province.hashCode();
        return h;
    }

}
