/*
 * Immutable payout settings under WithdrawRelay.GlobalConfigValue: three nullable title strings
 * and three flags, one of each for the alipay, wechat and bank channels. The getters return the
 * constructor values unchanged. toString, equals and hashCode cover all six in the same order.
 * RelayBeanValue can hold one of these as its payout config, so a relay's equality and hash depend
 * on this class's.
 */
package com.lorrorix.travel.data.model;

import android.support.annotation.Nullable;
import com.google.gson.annotations.SerializedName;
import com.lorrorix.travel.data.model.WithdrawAccount.WithdrawRelay;

/**
 * The superclass shares this class's simple name, so inside this class the bare name
 * GlobalConfigValue means this class, and the parent is always written with its WithdrawRelay
 * qualifier.
 */
abstract class GlobalConfigValue extends WithdrawRelay.GlobalConfigValue {

    private final String alipayTitle;
    private final String wechatTitle;
    private final String bankTitle;
    private final boolean alipayPayout;
    private final boolean wechatPayout;
    private final boolean bankPayout;

    /**
     * Parameters are the three titles and then the three flags, each group in alipay, wechat, bank
     * order; the flags are positional booleans, so a swapped pair still compiles.
     */
    GlobalConfigValue(@Nullable String alipayTitle, @Nullable String wechatTitle, @Nullable String bankTitle, boolean alipayPayout, boolean wechatPayout, boolean bankPayout) {
        this.alipayTitle = alipayTitle;
        this.wechatTitle = wechatTitle;
        this.bankTitle = bankTitle;
        this.alipayPayout = alipayPayout;
        this.wechatPayout = wechatPayout;
        this.bankPayout = bankPayout;
    }

    @SerializedName("alipay_title")
    @Nullable @Override public final String getAlipayTitle() {
        return alipayTitle;
    }

    @SerializedName("wechat_title")
    @Nullable @Override public final String getWechatTitle() {
        return wechatTitle;
    }

    @SerializedName("bank_title")
    @Nullable @Override public final String getBankTitle() {
        return bankTitle;
    }

    @SerializedName("alipay_payout")
    @Override public final boolean isAlipayPayout() {
        return alipayPayout;
    }

    @SerializedName("wechat_payout")
    @Override public final boolean isWechatPayout() {
        return wechatPayout;
    }

    @SerializedName("bank_payout")
    @Override public final boolean isBankPayout() {
        return bankPayout;
    }

    @Override public String toString() {
        return "GlobalConfig{" +
                "alipayTitle=" + alipayTitle +
                ", wechatTitle=" + wechatTitle +
                ", bankTitle=" + bankTitle +
                ", alipayPayout=" + alipayPayout +
                ", wechatPayout=" + wechatPayout +
                ", bankPayout=" + bankPayout +
                "}";
    }

    /**
     * Titles are compared null-safely and flags with ==; any implementation of the parent type
     * whose getters return the same six values is equal.
     */
    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof WithdrawRelay.GlobalConfigValue) {
            WithdrawRelay.GlobalConfigValue that = (WithdrawRelay.GlobalConfigValue) o;
            return ((this.alipayTitle == null) ? (that.getAlipayTitle() == null) : this.alipayTitle.equals(that.getAlipayTitle()))
                    && ((this.wechatTitle == null) ? (that.getWechatTitle() == null) : this.wechatTitle.equals(that.getWechatTitle()))
                    && ((this.bankTitle == null) ? (that.getBankTitle() == null) : this.bankTitle.equals(that.getBankTitle()))
                    && this.alipayPayout == that.isAlipayPayout()
                    && this.wechatPayout == that.isWechatPayout()
                    && this.bankPayout == that.isBankPayout();
        }
        return false;
    }

    /**
     * Titles follow the usual multiply-and-XOR steps with null as 0. Flags add 1231 for true and
     * 1237 for false, the same values Boolean.hashCode uses, so flipping one flag changes the
     * result even when all titles are null.
     */
    @Override public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (alipayTitle == null) ? 0 : this.alipayTitle.hashCode();
        h *= 1000003;
        h ^= (wechatTitle == null) ? 0 : this.wechatTitle.hashCode();
        h *= 1000003;
        h ^= (bankTitle == null) ? 0 : this.bankTitle.hashCode();
        h *= 1000003;
        h ^= this.alipayPayout ? 1231 : 1237;
        h *= 1000003;
        h ^= this.wechatPayout ? 1231 : 1237;
        h *= 1000003;
        h ^= this.bankPayout ? 1231 : 1237;
        return h;
    }
}
