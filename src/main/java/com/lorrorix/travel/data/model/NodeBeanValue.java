/*
 * Groups the withdrawal accounts of one node: a taxi driver record, a Contact, a WeChat account
 * and a bank card, each nullable and fixed at construction. The field types are member types
 * inherited from WithdrawNode, which is why they need no qualifier here. equals and hashCode
 * recurse into each part through that part's own equals and hashCode, so a node's equality is only
 * as consistent as its children's.
 */
package com.lorrorix.travel.data.model;

import android.support.annotation.Nullable;
import com.google.gson.annotations.SerializedName;
import com.lorrorix.travel.data.model.WithdrawAccount.WithdrawNode;

abstract class NodeBeanValue extends WithdrawNode {

    private final TaxiDriverInfo driver;
    /**
     * Exposed through getContact, while toString still labels it alipay.
     */
    private final Contact alipay;
    private final WechatAccount wechatWithApp;
    private final BankCardValue bankCard;

    /**
     * An absent account is passed as null, and nothing requires at least one to be set, so a node
     * with all four parts null is valid and equals any other all-null node.
     */
    NodeBeanValue(@Nullable TaxiDriverInfo driver, @Nullable Contact alipay, @Nullable WechatAccount wechatWithApp, @Nullable BankCardValue bankCard) {
        this.driver = driver;
        this.alipay = alipay;
        this.wechatWithApp = wechatWithApp;
        this.bankCard = bankCard;
    }

    @SerializedName("taxi_driver")
    @Nullable @Override public final TaxiDriverInfo getTaxiDriver() {
        return driver;
    }

    @Nullable @Override public final Contact getContact() {
        return alipay;
    }

    @SerializedName("wechat_with_application")
    @Nullable @Override public final WechatAccount getWechatAccount() {
        return wechatWithApp;
    }

    @SerializedName("bank_card")
    @Nullable @Override public final BankCardValue getBankCard() {
        return bankCard;
    }

    @Override public String toString() {
        return "NodeBean{" +
                "driver=" + driver +
                ", alipay=" + alipay +
                ", wechatWithApp=" + wechatWithApp +
                ", bankCard=" + bankCard +
                "}";
    }

    /**
     * Each part compares through its own equals against the other node's getter result; a null
     * part matches only null.
     */
    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof WithdrawNode) {
            WithdrawNode that = (WithdrawNode) o;
            return ((this.driver == null) ? (that.getTaxiDriver() == null) : this.driver.equals(that.getTaxiDriver()))
                    && ((this.alipay == null) ? (that.getContact() == null) : this.alipay.equals(that.getContact()))
                    && ((this.wechatWithApp == null) ? (that.getWechatAccount() == null) : this.wechatWithApp.equals(that.getWechatAccount()))
                    && ((this.bankCard == null) ? (that.getBankCard() == null) : this.bankCard.equals(that.getBankCard()));
        }
        return false;
    }

    /**
     * Built from the children's hashCodes in field order with null as 0, so it agrees with equals
     * only as long as each child's hashCode agrees with that child's equals.
     */
    @Override public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (driver == null) ? 0 : this.driver.hashCode();
        h *= 1000003;
        h ^= (alipay == null) ? 0 : this.alipay.hashCode();
        h *= 1000003;
        h ^= (wechatWithApp == null) ? 0 : this.wechatWithApp.hashCode();
        h *= 1000003;
        h ^= (bankCard == null) ? 0 : this.bankCard.hashCode();
        return h;
    }
}
