/*
 * Models payout account data as a tree of parcelable values read by Gson. A driver profile node
 * holds taxi driver, contact, WeChat and bank card details, and a relay node holds payout
 * settings. The top-level final getters reach into these nodes in one step and return null when
 * the node itself is missing, so callers can ask for a nested value without checking each level.
 * Each nested type supplies its own Gson type adapter through a static typeAdapter method.
 */
package com.lorrorix.travel.data.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class WithdrawAccount implements Parcelable {

    @Nullable
    public abstract WithdrawNode getDriverProfile();

    @Nullable
    public abstract WithdrawRelay getAppConfig();


    /**
     * Calls getDriverProfile twice, once for the null check and once to read through, which relies
     * on that getter returning the same value both times. The result can still be null when the
     * profile exists but holds no WeChat account.
     */
    public final WithdrawNode.WechatAccount getWechatAccount() {
        return getDriverProfile() != null ? getDriverProfile().getWechatAccount() : null;
    }

    public final WithdrawNode.Contact getContact() {
        return getDriverProfile() != null ? getDriverProfile().getContact() : null;
    }

    public final WithdrawNode.BankCardValue getBankCard() {
        return getDriverProfile() != null ? getDriverProfile().getBankCard() : null;
    }

    /**
     * Returns only the wrapper; reaching the real name also needs getTaxiDriverDetail on it, which
     * may be null as well.
     */
    public final WithdrawNode.TaxiDriverInfo getTaxiDriver() {
        return getDriverProfile() != null ? getDriverProfile().getTaxiDriver() : null;
    }

    /**
     * Same pattern as the getters above, but reading through getAppConfig instead of the driver
     * profile.
     */
    public final WithdrawRelay.GlobalConfigValue getPayoutConfig() {
        return getAppConfig() != null ? getAppConfig().getPayoutConfig() : null;
    }

    public static TypeAdapter<WithdrawAccount> typeAdapter(Gson gson) {
        return new NodeRelay.NodeRelayTypeAdapter(gson);
    }

    /**
     * Node under the driver profile. Each of its four parts is nullable, so any of them may be
     * absent after parsing.
     */
    @AutoValue
    public abstract static class WithdrawNode implements Parcelable {

        @SerializedName("taxi_driver")
        @Nullable
        public abstract TaxiDriverInfo getTaxiDriver();

        @Nullable
        public abstract Contact getContact();

        @SerializedName("wechat_with_application")
        @Nullable
        public abstract WechatAccount getWechatAccount();

        @SerializedName("bank_card")
        @Nullable
        public abstract BankCardValue getBankCard();

        public static TypeAdapter<WithdrawNode> typeAdapter(Gson gson) {
            return new PaymentChannels.PaymentChannelsTypeAdapter(gson);
        }

        /**
         * Nested inside TaxiDriverInfo. Unlike the other leaf types, its two strings are not
         * marked nullable.
         */
        @AutoValue
        public abstract static class RealNameInfo implements Parcelable {

            @SerializedName("real_name")
            public abstract String getRealName();

            public abstract String getLabel();

            public static TypeAdapter<RealNameInfo> typeAdapter(Gson gson) {
                return new RealNameIdentity.RealNameIdentityTypeAdapter(gson);
            }
        }

        @AutoValue
        public abstract static class WechatAccount implements Parcelable {
            public static TypeAdapter<WechatAccount> typeAdapter(Gson gson) {
                return new UserNameAvatar.UserNameAvatarTypeAdapter(gson);
            }

            @Nullable
            public abstract String getNickname();

            @Nullable
            public abstract String getOpenId();
        }

        @AutoValue
        public abstract static class BankCardValue implements Parcelable {
            public static TypeAdapter<BankCardValue> typeAdapter(Gson gson) {
                return new BankCard.BankCardTypeAdapter(gson);
            }

            @Nullable
            public abstract String getCardHolder();

            @Nullable
            public abstract String getCardNumber();

            @Nullable
            public abstract String getBranch();

            @SerializedName("bank_enum")
            @Nullable
            public abstract String getBankEnum();
        }

        @AutoValue
        public abstract static class Contact implements Parcelable {

            public static TypeAdapter<Contact> typeAdapter(Gson gson) {
                return new NameAvatarPair.NameAvatarPairTypeAdapter(gson);
            }

            @Nullable
            public abstract String getPhone();

            @Nullable
            public abstract String getEmail();
        }

        @AutoValue
        public abstract static class TaxiDriverInfo implements Parcelable {

            @SerializedName("taxi_driver_detail")
            @Nullable
            public abstract RealNameInfo getTaxiDriverDetail();

            public static TypeAdapter<TaxiDriverInfo> typeAdapter(Gson gson) {
                return new TaxiDriverDetailWrapper.TaxiDriverDetailWrapperTypeAdapter(gson);
            }
        }
    }

    @AutoValue
    public abstract static class WithdrawRelay implements Parcelable {

        @Nullable
        @SerializedName("global_config")
        public abstract GlobalConfigValue getPayoutConfig();

        public static TypeAdapter<WithdrawRelay> typeAdapter(Gson gson) {
            return new GlobalConfigWrapper.GlobalConfigWrapperTypeAdapter(gson);
        }

        /**
         * The three payout flags are primitive booleans, so unlike the three title strings they
         * always hold a value.
         */
        @AutoValue
        public abstract static class GlobalConfigValue implements Parcelable {

            @SerializedName("alipay_title")
            @Nullable
            public abstract String getAlipayTitle();

            @SerializedName("wechat_title")
            @Nullable
            public abstract String getWechatTitle();

            @SerializedName("bank_title")
            @Nullable
            public abstract String getBankTitle();

            @SerializedName("alipay_payout")
            public abstract boolean isAlipayPayout();

            @SerializedName("wechat_payout")
            public abstract boolean isWechatPayout();

            @SerializedName("bank_payout")
            public abstract boolean isBankPayout();

            public static TypeAdapter<GlobalConfigValue> typeAdapter(Gson gson) {
                return new PayoutConfig.PayoutConfigTypeAdapter(gson);
            }
        }
    }
}
