/*
 * Started service that brings the app to the foreground each time it is started, using an injected
 * ActivityTracker to choose how. onCreate injects the tracker through MainApp's component, so
 * MainApp must already have set its instance. Binding is not supported: onBind throws.
 */
package com.lorrorix.travel;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lorrorix.travel.ui.main.MainActivity;

public class NewOrderService extends Service {

    ActivityTracker activityTracker;

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MainApp.getInstance2().getAppComponent().inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        bringAppToFront();
        // START_STICKY_COMPATIBILITY asks the system to recreate the service after it is killed,
        // without a guarantee that onStartCommand is called again.
        return START_STICKY_COMPATIBILITY;
    }

    // Brings the main task forward if it is known, otherwise opens the main screen.
    private void bringAppToFront() {

        // If either value is 0, no main task is known. For example, with mainTaskId 0 because no
        // MainActivity ever resumed, a fresh MainActivity is started. NEW_TASK lets it start from
        // a service context, and CLEAR_TOP removes activities above an existing MainActivity.
        if (activityTracker.resumedCount == 0 || activityTracker.mainTaskId == 0) {
            Intent mainIntent = new Intent(NewOrderService.this, MainActivity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mainIntent);
        } else {
            try {
                ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                // Any exception here is swallowed, including a SecurityException when the
                // reorder-tasks permission is missing, so in that case nothing comes to the front.
                activityManager.moveTaskToFront(activityTracker.mainTaskId, ActivityManager.MOVE_TASK_WITH_HOME);
            } catch (Exception e) {
            }
        }
    }
}
