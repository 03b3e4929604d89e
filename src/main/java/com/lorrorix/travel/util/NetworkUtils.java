/*
 * Reports whether the device has an active network that is marked available, using the system
 * connectivity service from the application context.
 */
package com.lorrorix.travel.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lorrorix.travel.ui.base.BaseApplication;

public final class NetworkUtils {
    // 网络
    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) BaseApplication
                .getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network the info is null, which counts as unavailable.
        return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
    }
}
