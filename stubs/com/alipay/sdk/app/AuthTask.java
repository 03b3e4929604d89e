/*
 * Stand-in for AuthTask of the Alipay SDK (com.alipay.sdk:alipaysdk-android), whose authV2 cannot run
 * here: without the Alipay app it opens Alipay's H5 auth page and config gateway (*.alipay.com), which
 * this machine does not reach. It keeps the real names and has only the members that the app calls.
 * authV2 answers as the SDK answers when the user leaves the auth page: what the one playing the user
 * set beforehand (userGrants, userCancels), else the SDK's answer for an unreachable network.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuthTask {

    // The answer to the next authV2 call; one auth page, one answer.
    private static Map<String, String> next;
    private static final List<String> authInfos = new ArrayList<>();

    public AuthTask(Activity activity) {
    }

    /**
     * The SDK's result map: resultStatus (9000 success, 6001 cancelled, 6002 network error), memo and
     * result ("key=value&..." with auth_code on success).
     */
    public synchronized Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        synchronized (AuthTask.class) {
            authInfos.add(authInfo);
            Map<String, String> answer = next != null ? next : result("6002", "网络连接出错", "");
            next = null;
            return answer;
        }
    }

    /** The user grants the auth on the next auth page: success with this auth code. */
    public static synchronized void userGrants(String authCode, String userId) {
        next = result("9000", "处理成功", "success=true&result_code=200&auth_code=" + authCode
                + "&user_id=" + userId);
    }

    /** The user leaves the next auth page without granting. */
    public static synchronized void userCancels() {
        next = result("6001", "用户取消", "");
    }

    /** The auth strings that the app handed to authV2, oldest first. */
    public static synchronized List<String> authInfos() {
        return new ArrayList<>(authInfos);
    }

    private static Map<String, String> result(String status, String memo, String result) {
        Map<String, String> m = new HashMap<>();
        m.put("resultStatus", status);
        m.put("memo", memo);
        m.put("result", result);
        return m;
    }
}
