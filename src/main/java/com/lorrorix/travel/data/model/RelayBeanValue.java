/*
 * Wraps one nullable payout config under WithdrawRelay and exposes it through getPayoutConfig.
 * Equality and hashing delegate to the config's own methods, so two relays match when their
 * configs are equal or both are null.
 */
package com.lorrorix.travel.data.model;

import android.support.annotation.Nullable;
import com.google.gson.annotations.SerializedName;
import com.lorrorix.travel.data.model.WithdrawAccount.WithdrawRelay;

abstract class RelayBeanValue extends WithdrawRelay {

    /**
     * Typed as the qualified parent type, so any WithdrawRelay.GlobalConfigValue implementation
     * fits, not only the package-level GlobalConfigValue class.
     */
    private final WithdrawRelay.GlobalConfigValue globalConfig;

    RelayBeanValue(@Nullable WithdrawRelay.GlobalConfigValue globalConfig) {
        this.globalConfig = globalConfig;
    }

    @SerializedName("global_config")
    @Nullable @Override public final WithdrawRelay.GlobalConfigValue getPayoutConfig() {
        return globalConfig;
    }

    @Override public String toString() {
        return "RelayBean{" +
                "globalConfig=" + globalConfig +
                "}";
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof WithdrawRelay) {
            WithdrawRelay that = (WithdrawRelay) o;
            return (this.globalConfig == null) ? (that.getPayoutConfig() == null) : this.globalConfig.equals(that.getPayoutConfig());
        }
        return false;
    }

    /**
     * A null config hashes to 1000003 (1*1000003, then XOR 0); otherwise the result is 1000003 XOR
     * the config's hash.
     */
    @Override public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (globalConfig == null) ? 0 : this.globalConfig.hashCode();
        return h;
    }
}
