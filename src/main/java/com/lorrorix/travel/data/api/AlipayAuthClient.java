/*
 * Builds request maps for linking payout accounts and for looking up the accounts already bound,
 * and passes each map to WalletRepository, returning that Observable unchanged. authorizeAlipay
 * and submitAlipayAuthCode read both the stored token and the current user id when called.
 * queryBoundAccounts reads only the user id. requestAlipayAuthInfo reads neither store. The stores
 * must therefore hold a token and user data before the first two methods are called.
 * queryBoundAccounts sends a GraphQL-style body made of "query" and "variables" strings.
 */
package com.lorrorix.travel.data.api;

import com.lorrorix.travel.data.model.WithdrawAccount;
import com.lorrorix.travel.data.remote.WalletRepository;
import com.lorrorix.travel.data.state.TokenStore;
import com.lorrorix.travel.data.state.UserDataStore;
import com.lorrorix.travel.util.UserIdUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AlipayAuthClient {
    WalletRepository api;
    UserDataStore appConfig;
    TokenStore accountStore;

    public AlipayAuthClient(WalletRepository api, UserDataStore appConfig, TokenStore accountStore) {
        this.api = api;
        this.appConfig = appConfig;
        this.accountStore = accountStore;
    }

    /**
     * Pairs the code with the stored token's name as access_token and addresses the request by the
     * current user's id. A missing token or missing user data throws here, before any request is
     * built.
     */
    public final io.reactivex.Observable<String> authorizeAlipay(String code) {
        final Map<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("access_token", accountStore.getToken().getName() );
        return api.authWeChat( appConfig.getUserData().getId(), map);
    }

    public final io.reactivex.Observable<String> submitAlipayAuthCode(String authCode)  {
        final Map<String, String> map = new HashMap<>();
        // The fixed app, source, scope and state entries go with every call; only auth_code and
        // access_token change per call.
        map.put("app_id","YOUR_ALIPAY_APP_ID");
        map.put("source","alipay_wallet");
        map.put("scope","auth_user");
        map.put("state","init");
        map.put("auth_code",authCode);
        map.put("access_token",accountStore.getToken().getName());

        return api.authAlipay(appConfig.getUserData().getId(),map);
    }

    /**
     * Asks for a signature over a fixed parameter set. It uses no user id or token, so it needs no
     * stored login state.
     */
    public final io.reactivex.Observable<String> requestAlipayAuthInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("app_id", "YOUR_ALIPAY_APP_ID");
        map.put("apiname", "com.alipay.account.auth");
        map.put("app_name", "mc");
        map.put("biz_type", "openservice");
        map.put("method", "alipay.open.auth.sdk.code.get");
        map.put("scope", "kuaijie");
        map.put("auth_type", "AUTHACCOUNT");
        map.put("product_id", "APP_FAST_LOGIN");
        return api.getAlipaySign(map);
    }

    /**
     * Declares JSONException because JSONObject.put can throw it. The map carries the query text
     * and the variables serialized as a JSON string.
     */
    public final io.reactivex.Observable<WithdrawAccount> queryBoundAccounts() throws JSONException {
        HashMap<String, String> map = new HashMap<>();
        JSONObject variables = new JSONObject();
        // The raw user id is passed through UserIdUtils.encodeUserId before it is bound to $id,
        // which the query declares as ID!.
        variables.put("id", UserIdUtils.encodeUserId(appConfig.getUserData().getId()));
        map.put("query", buildBoundAccountQuery());
        map.put("variables", variables.toString());

        return api.getBoundAccount(map);
    }

    /**
     * Returns a constant query for one user node. It asks for the driver's real name and identity,
     * the linked alipay and wechat accounts, the bank card, and the global config titles and
     * payout fields.
     */
    private static String buildBoundAccountQuery() {
        return "query BoundAccountList($id: ID!) {\n  node(id: $id) {\n    ... on User {     \n      taxi_driver{\n        taxi_driver_detail{\n          real_name\n          identity\n        }\n      }\n      alipay {\n        name\n        avatar\n      }\n      wechat_with_application {\n        avatar\n        name\n      }\n      bank_card {\n        bank_name\n        card_number\n        bank_enum\n        name\n      }\n    }   \n    \n  }\n  relay{\n    global_config{\n      alipay_title\n      wechat_title\n      bank_title\n      alipay_payout\n      wechat_payout\n      bank_payout\n    }\n  }\n  \n}";
    }
}
