/*
 * Reads and writes single values in two private SharedPreferences files through the application
 * context. One file holds general strings and booleans, and the other holds login strings and
 * longs. A key written through one group of methods is not seen by the other group, because each
 * group uses its own file. Writes use apply, so the in-memory value changes at once while the disk
 * write is queued.
 */
package com.lorrorix.travel.util;

import android.content.Context;

import com.lorrorix.travel.ui.base.BaseApplication;

public final class PrefsUtils {
    private static final String PREFS_NAME = "shundao";
    private static final String LOGIN_PREFS_NAME = "shundao_login";

    public static void saveString(String key, String str) {
        BaseApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putString(key, str).apply();
    }

    /**
     * A missing key returns null.
     */
    public static String getString(String key) {
        return BaseApplication.getInstance().getSharedPreferences(PREFS_NAME, Context
                .MODE_PRIVATE).getString(key, null);
    }

    public static void saveBoolean(String key, boolean value) {
        BaseApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(key, value).apply();
    }

    /**
     * A missing key returns false, which cannot be told apart from a stored false.
     */
    public static boolean getBoolean(String key) {
        return BaseApplication.getInstance().getSharedPreferences(PREFS_NAME, Context
                .MODE_PRIVATE).getBoolean(key, false);
    }

    public static void saveLoginString(String key, String str) {
        BaseApplication.getInstance().getSharedPreferences(LOGIN_PREFS_NAME, Context
                .MODE_PRIVATE).edit().putString(key, str).apply();
    }

    public static String getLoginString(String key) {
        return BaseApplication.getInstance().getSharedPreferences(LOGIN_PREFS_NAME, Context
                .MODE_PRIVATE).getString(key, null);
    }

    /**
     * A missing key returns 0.
     */
    public static long getLoginLong(String key) {
        return BaseApplication.getInstance().getSharedPreferences(LOGIN_PREFS_NAME, Context
                .MODE_PRIVATE).getLong(key, 0);
    }

    public static void saveLoginLong(String key, long data) {
        BaseApplication.getInstance().getSharedPreferences(LOGIN_PREFS_NAME, Context
                .MODE_PRIVATE).edit().putLong(key, data).apply();
    }
}
