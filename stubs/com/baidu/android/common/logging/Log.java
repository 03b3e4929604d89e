/*
 * A stand-in for Baidu's common logging Log (no artifact is published): e hands on to
 * android.util.Log.
 */
package com.baidu.android.common.logging;

public class Log {

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
