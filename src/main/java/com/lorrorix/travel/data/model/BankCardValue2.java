/*
 * Immutable bank card value under WithdrawNode.BankCardValue, with four nullable strings fixed at
 * construction. The getters map them through as follows: getCardHolder returns bankName,
 * getCardNumber returns cardNumber, getBranch returns name, and getBankEnum returns bankEnum.
 * toString, equals and hashCode use all four in the same order, so two cards are equal exactly
 * when all four match, nulls included.
 */
package com.lorrorix.travel.data.model;

import android.support.annotation.Nullable;
import com.google.gson.annotations.SerializedName;
import com.lorrorix.travel.data.model.WithdrawAccount.WithdrawNode;

abstract class BankCardValue2 extends WithdrawNode.BankCardValue {

    private final String bankName;
    private final String cardNumber;
    private final String name;
    private final String bankEnum;

    /**
     * Arguments are stored exactly as passed with no checks; since all four are Strings, passing
     * them out of order still compiles and changes what getCardHolder and getBranch return.
     */
    BankCardValue2(@Nullable String bankName, @Nullable String cardNumber, @Nullable String name, @Nullable String bankEnum) {
        this.bankName = bankName;
        this.cardNumber = cardNumber;
        this.name = name;
        this.bankEnum = bankEnum;
    }

    @Nullable @Override public final String getCardHolder() {
        return bankName;
    }

    @Nullable @Override public final String getCardNumber() {
        return cardNumber;
    }

    @Nullable @Override public final String getBranch() {
        return name;
    }

    @SerializedName("bank_enum")
    @Nullable @Override public final String getBankEnum() {
        return bankEnum;
    }

    /**
     * Null fields print as "null" through string concatenation; the labels follow the field names,
     * not the getter names, so bank_name here is what getCardHolder returns.
     */
    @Override public String toString() {
        return "BankCard{" +
                "bank_name=" + bankName +
                ", card_number=" + cardNumber +
                ", name=" + name +
                ", bankEnum=" + bankEnum +
                "}";
    }

    /**
     * Any BankCardValue qualifies and is compared field by field through its getters; the && chain
     * stops at the first field that differs.
     */
    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof WithdrawNode.BankCardValue) {
            WithdrawNode.BankCardValue that = (WithdrawNode.BankCardValue) o;
            return ((this.bankName == null) ? (that.getCardHolder() == null) : this.bankName.equals(that.getCardHolder()))
                    && ((this.cardNumber == null) ? (that.getCardNumber() == null) : this.cardNumber.equals(that.getCardNumber()))
                    && ((this.name == null) ? (that.getBranch() == null) : this.name.equals(that.getBranch()))
                    && ((this.bankEnum == null) ? (that.getBankEnum() == null) : this.bankEnum.equals(that.getBankEnum()));
        }
        return false;
    }

    /**
     * Uses the same 1000003 multiply-and-XOR chain as the other values in this package, with null
     * as 0; the field order is fixed, so the same four strings placed in different fields usually
     * give a different hash.
     */
    @Override public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (bankName == null) ? 0 : this.bankName.hashCode();
        h *= 1000003;
        h ^= (cardNumber == null) ? 0 : this.cardNumber.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : this.name.hashCode();
        h *= 1000003;
        h ^= (bankEnum == null) ? 0 : this.bankEnum.hashCode();
        return h;
    }
}
