/*
 * Treats every combination except production plus release as development.
 */
package com.lorrorix.travel.util;

public final class EnvUtils {

    public static boolean isDevEnvironment(String appEnv, String buildType) {
        return !(appEnv.equals("production") && buildType.equals("release"));
    }
}
