package com.lorrorix.travel.data.remote;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorrorix.travel.data.model.WithdrawAccount;
import com.lorrorix.travel.data.restful.WalletService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Wallet calls: the bound payout accounts (GraphQL) and the WeChat / Alipay bindings.
 */
public final class WalletRepository {
    private final WalletService walletService;
    private final Gson gson;

    public WalletRepository(WalletService walletService, Gson gson) {
        this.walletService = walletService;
        this.gson = gson;
    }

    /**
     * Runs the GraphQL query; the reply's "data" object holds node and relay.
     */
    public Observable<WithdrawAccount> getBoundAccount(HashMap<String, String> params) {
        return walletService.getBoundAccount(params)
                .map(json -> gson.fromJson(gson.fromJson(json, JsonObject.class).get("data"),
                        WithdrawAccount.class));
    }

    public Observable<String> authWeChat(long userId, Map<String, String> params) {
        return walletService.authWeChat(userId, params);
    }

    public Observable<String> authAlipay(long userId, Map<String, String> params) {
        return walletService.authAlipay(userId, params);
    }

    /**
     * The server signs the parameters; its reply holds the signed auth string that the Alipay SDK
     * takes, under "auth_info".
     */
    public Observable<String> getAlipaySign(HashMap<String, String> params) {
        return walletService.alipaySign(params)
                .map(signed -> String.valueOf(signed.get("auth_info")));
    }
}
