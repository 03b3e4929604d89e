/*
 * Device and system helpers that detect an x86-only CPU, open the dialer, and check whether a
 * package is installed.
 */
package com.lorrorix.travel.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.lorrorix.travel.ui.base.BaseApplication;
import com.tencent.bugly.crashreport.CrashReport;

public final class SystemUtils {

    public static boolean isX86Device() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, only a device that reports x86 as its single ABI counts; one
            // that also lists other ABIs returns false.
            if (Build.SUPPORTED_ABIS.length == 1 && Build.SUPPORTED_ABIS[0].equals("x86")) {
                return true;
            }
        } else {
            if (Build.CPU_ABI.equals("x86")) {
                return true;
            }
        }
        return false;
    }

    public static void dial(String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        // NEW_TASK is needed because the application context, not an activity, starts the intent.
        // ACTION_DIAL only fills in the number, and a missing dialer app is reported to the crash
        // reporter instead of crashing.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            BaseApplication.getInstance().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            CrashReport.postCatchedException(e);
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageInfo packageInfo = null;

        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return packageInfo != null;
    }
}
