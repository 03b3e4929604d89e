package com.lorrorix.travel.data.model;

import android.support.annotation.Nullable;
import com.google.gson.annotations.SerializedName;
import com.lorrorix.travel.data.model.PayoutInfo.AppConfig;

/**
 * Wraps the optional payout configuration. A null config is allowed and takes part in equality.
 */
abstract class RelayBeanValue extends AppConfig {

    private final AppConfig.PayoutConfig globalConfig;

    RelayBeanValue(@Nullable AppConfig.PayoutConfig globalConfig) {
        this.globalConfig = globalConfig;
    }

    @SerializedName("global_config")
    @Nullable @Override public final AppConfig.PayoutConfig getPayoutConfig() {
        return globalConfig;
    }

    @Override public String toString() {
        return "RelayBean{" +
                "globalConfig=" + globalConfig +
                "}";
    }

    /**
     * Equal to any AppConfig whose getPayoutConfig matches this config, with null matching only
     * null.
     */
    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AppConfig) {
            AppConfig that = (AppConfig) o;
            return (this.globalConfig == null) ? (that.getPayoutConfig() == null) : this.globalConfig.equals(that.getPayoutConfig());
        }
        return false;
    }

    /**
     * A null config hashes to 1000003.
     */
    @Override public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (globalConfig == null) ? 0 : this.globalConfig.hashCode();
        return h;
    }
}
