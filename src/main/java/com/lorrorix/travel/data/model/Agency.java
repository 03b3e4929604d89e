/*
 * Immutable DriverContact value with four required strings, compared and hashed by value.
 * getAddress() returns the province and getEmail() returns the city, and equals matches any
 * DriverContact through those getters.
 */
package com.lorrorix.travel.data.model;

import com.google.gson.annotations.SerializedName;

abstract class Agency extends DriverContact {
    private final String name;
    private final String province;
    private final String city;
    private final String phoneNumber;

    Agency(String name, String province, String city, String phoneNumber) {
        // Each field is rejected with a NullPointerException naming it, so equals and hashCode
        // below can call methods on the fields without null checks.
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (province == null) {
            throw new NullPointerException("Null province");
        }
        this.province = province;
        if (city == null) {
            throw new NullPointerException("Null city");
        }
        this.city = city;
        if (phoneNumber == null) {
            throw new NullPointerException("Null phoneNumber");
        }
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final String getAddress() {
        return province;
    }

    @Override
    public final String getEmail() {
        return city;
    }

    @Override
    @SerializedName("phone_number")
    public final String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public String toString() {
        return "Agency{name=" + name + ", province=" + province + ", city=" + city + ", phoneNumber=" + phoneNumber + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DriverContact) {
            DriverContact that = (DriverContact) o;
            // Works against any DriverContact. A null from one of its getters makes the match
            // false rather than throwing, because the call goes to this object's non-null field.
            return name.equals(that.getName())
                    && province.equals(that.getAddress())
                    && city.equals(that.getEmail())
                    && phoneNumber.equals(that.getPhoneNumber());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Seeds with the name hash, then for each later field multiplies by a fixed constant and
        // xors in its hash, so field order changes the result.
        return (((name.hashCode() ^ 0xf4243) * 1000003 ^ province.hashCode()) * 1000003 ^ city.hashCode()) * 1000003
                ^ phoneNumber.hashCode();
    }
}
