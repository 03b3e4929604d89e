/*
 * Immutable Place record holding a numeric id and three nullable values, created through its
 * nested builder. The final accessors return the stored fields under Place's names: avatarUrl()
 * yields the phone number and accountType() yields the taxi driver detail. equals and hashCode
 * work through those accessors, so the record compares by value against any Place.
 */
package com.lorrorix.travel.data.model;

import android.support.annotation.Nullable;

abstract class Account extends Place {
    private final long id;
    private final String realName;
    private final String phoneNumber;
    private final Driver.TaxiDriverDetail taxiDriverDetail;

    Account(long id, @Nullable String realName, @Nullable String phoneNumber, @Nullable Driver.TaxiDriverDetail taxiDriverDetail) {
        this.id = id;
        this.realName = realName;
        this.phoneNumber = phoneNumber;
        this.taxiDriverDetail = taxiDriverDetail;
    }

    @Override
    public final long accountId() {
        return id;
    }

    @Override
    @Nullable
    public final String userName() {
        return realName;
    }


    @Override
    @Nullable
    public final String avatarUrl() {
        return phoneNumber;
    }


    @Override
    @Nullable
    public final Driver.TaxiDriverDetail accountType() {
        return taxiDriverDetail;
    }

    @Override
    public String toString() {
        return "Account{id=" + id + ", real_name=" + realName + ", phone_number=" + phoneNumber
                + ", taxiDriverDetail=" + taxiDriverDetail + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares with any Place through its accessors, not only with Account, so another Place
        // subtype holding the same four values counts as equal; a null field matches only null.
        if (o instanceof Place) {
            Place that = (Place) o;
            return id == that.accountId()
                    && (realName == null ? that.userName() == null : realName.equals(that.userName()))
                    && (phoneNumber == null ? that.avatarUrl() == null : phoneNumber.equals(that.avatarUrl()))
                    && (taxiDriverDetail == null ? that.accountType() == null : taxiDriverDetail.equals(that.accountType()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by xoring its high and low halves and mixes it with a
        // fixed seed. Each later field then has its hash (0 for null) xored in and is multiplied
        // by the same constant, so equal field values give equal hashes, as equals requires.
        int h = (int) (0xf4243L ^ (id >>> 32 ^ id)) * 1000003;
        h = ((realName == null ? 0 : realName.hashCode()) ^ h) * 1000003;
        return ((phoneNumber == null ? 0 : phoneNumber.hashCode()) ^ h) * 1000003
                ^ (taxiDriverDetail != null ? taxiDriverDetail.hashCode() : 0);
    }

    /**
     * @see Place.PlaceBuilder
     */
    static final class AccountBuilder extends Place.PlaceBuilder {
        /**
         * Boxed so that build() can tell an id that was never set (null) from an id of 0.
         */
        private Long id;
        private String realName;
        private String phoneNumber;
        private Driver.TaxiDriverDetail taxiDriverDetail;

        @Override
        public final Place.PlaceBuilder setId(long id) {
            this.id = id;
            return this;
        }

        @Override
        public final Place.PlaceBuilder setName(@Nullable String realName) {
            this.realName = realName;
            return this;
        }

        @Override
        public final Place.PlaceBuilder setAddress(@Nullable String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        @Override
        public final Place.PlaceBuilder setLocation(@Nullable Driver.TaxiDriverDetail driverDetail) {
            this.taxiDriverDetail = driverDetail;
            return this;
        }

        @Override
        public final Place build() {
            // Collects the names of unset required properties. Only id is required, so a builder
            // without setId fails with "Missing required properties: id", while the other three
            // values may stay null.
            String missing = "";
            if (id == null) {
                missing = missing + " id";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AccountImpl(id, realName, phoneNumber, taxiDriverDetail);
        }
    }
}
