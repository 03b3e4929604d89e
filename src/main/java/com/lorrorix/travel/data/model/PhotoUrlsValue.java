/*
 * Immutable base for PhotoUrls values that holds two nullable strings, served by getThumbnail and
 * getOriginal, with value-based equals, hashCode and toString over both. equals accepts any
 * PhotoUrls, so instances of different implementations compare equal when both getters match.
 */
package com.lorrorix.travel.data.model;

import android.support.annotation.Nullable;

abstract class PhotoUrlsValue extends PhotoUrls {

    PhotoUrlsValue(@Nullable String cardNumber, @Nullable String cardholderName) {
        this.cardNumber = cardNumber;
        this.cardholderName = cardholderName;
    }

    private final String cardNumber;

    private final String cardholderName;

    @Override
    @Nullable
    public final String getThumbnail() {
        return cardNumber;
    }

    @Override
    @Nullable
    public final String getOriginal() {
        return cardholderName;
    }

    @Override
    public String toString() {
        // toString labels the two values card_number and name.
        return "Bankcard{" +
                "card_number=" + cardNumber + ", " +
                "name=" + cardholderName +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PhotoUrls) {
            PhotoUrls that = (PhotoUrls) o;
            // The comparison is null-safe: two nulls count as equal; otherwise equals is called on
            // the stored value.
            return ((this.cardNumber == null) ? (that.getThumbnail() == null) : this.cardNumber.equals(that.getThumbnail()))
                    && ((this.cardholderName == null) ? (that.getOriginal() == null) : this.cardholderName.equals(that.getOriginal()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplying by 1000003 before each XOR makes the field order matter, and a null field
        // contributes 0.
        int h = 1;
        h *= 1000003;
        h ^= (cardNumber == null) ? 0 : cardNumber.hashCode();
        h *= 1000003;
        h ^= (cardholderName == null) ? 0 : cardholderName.hashCode();
        return h;
    }


}
