/*
 * Immutable WeChat account value holding two nullable strings: getNickname returns the name
 * argument and getOpenId returns the avatar argument. equals and hashCode take both fields in that
 * order. equals accepts any WechatAccount whose getters match, so a node comparing its WeChat part
 * does not depend on which class built it.
 */
package com.lorrorix.travel.data.model;

import android.support.annotation.Nullable;
import com.lorrorix.travel.data.model.WithdrawAccount.WithdrawNode;

abstract class WechatWithAppValue extends WithdrawNode.WechatAccount {

    private final String name;
    private final String avatar;

    WechatWithAppValue(@Nullable String name, @Nullable String avatar) {
        this.name = name;
        this.avatar = avatar;
    }

    @Nullable @Override public final String getNickname() {
        return name;
    }

    @Nullable @Override public final String getOpenId() {
        return avatar;
    }

    @Override public String toString() {
        return "WechatWithApp{" +
                "name=" + name +
                ", avatar=" + avatar +
                "}";
    }

    /**
     * Null-safe per field: a null here matches only a null getter result on the other side, and
     * the second check runs only if the first passes.
     */
    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof WithdrawNode.WechatAccount) {
            WithdrawNode.WechatAccount that = (WithdrawNode.WechatAccount) o;
            return ((this.name == null) ? (that.getNickname() == null) : this.name.equals(that.getNickname()))
                    && ((this.avatar == null) ? (that.getOpenId() == null) : this.avatar.equals(that.getOpenId()));
        }
        return false;
    }

    /**
     * Uses the same formula as AlipayValue, so with both strings null the result is also
     * -721379959; any nickname or open id change feeds a different string hash into the chain.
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
