/*
 * Lifecycle callbacks that count resumed activities and remember the task id of the most recently
 * resumed MainActivity. Each resume adds one and each pause subtracts one. Once every resumed
 * activity has paused, resumedCount is back to zero. All other callbacks do nothing.
 */
package com.lorrorix.travel;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.lorrorix.travel.ui.main.MainActivity;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {

    }

    /**
     * Stays 0 until a MainActivity resumes. It is never reset afterwards.
     */
    public int mainTaskId;

    public int resumedCount;

    @Override
    public final void onActivityResumed(Activity activity) {
        if (activity instanceof MainActivity) {
            mainTaskId = activity.getTaskId();
        }
        resumedCount += 1;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        resumedCount -= 1;
    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {

    }
}
