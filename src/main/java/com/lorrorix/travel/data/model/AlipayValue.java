/*
 * Holds two nullable strings as an immutable value behind the Contact type: getPhone hands back
 * the constructor's name argument and getEmail its avatar argument. equals and hashCode both work
 * from these two fields in the same order. equals matches any Contact whose getters give the same
 * pair, not only instances of this class.
 */
package com.lorrorix.travel.data.model;

import android.support.annotation.Nullable;
import com.lorrorix.travel.data.model.WithdrawAccount.WithdrawNode;

abstract class AlipayValue extends WithdrawNode.Contact {

    private final String name;
    private final String avatar;

    AlipayValue(@Nullable String name, @Nullable String avatar) {
        this.name = name;
        this.avatar = avatar;
    }

    @Nullable @Override public final String getPhone() {
        return name;
    }

    @Nullable @Override public final String getEmail() {
        return avatar;
    }

    @Override public String toString() {
        return "Alipay{" +
                "name=" + name +
                ", avatar=" + avatar +
                "}";
    }

    /**
     * Reads the other side only through the Contact getters, so it can equal a different Contact
     * implementation; a null field matches only a null getter result.
     */
    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof WithdrawNode.Contact) {
            WithdrawNode.Contact that = (WithdrawNode.Contact) o;
            return ((this.name == null) ? (that.getPhone() == null) : this.name.equals(that.getPhone()))
                    && ((this.avatar == null) ? (that.getEmail() == null) : this.avatar.equals(that.getEmail()));
        }
        return false;
    }

    /**
     * Multiply-then-XOR per field, with null counting as 0; with both fields null, 1*1000003 =
     * 1000003, then 1000003*1000003 wraps in int arithmetic to -721379959, and the XOR with 0
     * leaves that as the result.
     */
    @Override public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (name == null) ? 0 : this.name.hashCode();
        h *= 1000003;
        h ^= (avatar == null) ? 0 : this.avatar.hashCode();
        return h;
    }
}
