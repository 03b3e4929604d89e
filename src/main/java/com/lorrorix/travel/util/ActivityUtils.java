/*
 * Starts activities with task-clearing flags and locks screen orientation. A null context makes
 * the start helpers do nothing.
 */
package com.lorrorix.travel.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.lorrorix.travel.ui.base.BaseApplication;

import timber.log.Timber;

public final class ActivityUtils {
    // flag_clear_task
    public static void startActivityClearTask(Context context, Intent intent) {
        if (context != null) {
            // NEW_TASK lets a non-Activity context start the activity; combined with CLEAR_TASK,
            // the existing task is finished first.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    public static void startActivityClearTop(Context context, Intent intent) {
        if (context != null) {
            // CLEAR_TOP finishes the activities above an existing instance of the target instead
            // of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    public static void goToLogin(Class loginActivityClass) {
        Timber.e("go to login page");
        // The application context is used, so no activity is needed, which is why NEW_TASK is
        // required.
        Context context = BaseApplication.getInstance();
        Intent loginIntent = new Intent(context, loginActivityClass);
        startActivityClearTask(context, loginIntent);
    }

    public static void lockPortrait(Activity activity) {
        // Failures are printed and otherwise ignored.
        try {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
