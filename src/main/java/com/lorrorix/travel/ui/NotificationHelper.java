/*
 * Posts a notification with a bell sound and vibration. It wakes the screen and lifts the keyguard
 * only while the notification is being posted. Each call takes a new id from a counter, so
 * notifications stack instead of replacing one another, and cancelNotifications clears them all.
 */
package com.lorrorix.travel.ui;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;

import com.lorrorix.taxi.driver.R;
import com.lorrorix.travel.message.SpeechManager;
import com.lorrorix.travel.ui.main.MainActivity;

import java.util.concurrent.atomic.AtomicInteger;

public final class NotificationHelper {
    NotificationManager notificationManager;
    SpeechManager settings;
    private Context context;

    public NotificationHelper(Context context, SpeechManager settings) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The counter starts at 2 and incrementAndGet runs before each use, so the ids are 3, then
        // 4, and so on.
        notificationIds = new AtomicInteger(2);
        this.settings = settings;
    }

    private AtomicInteger notificationIds;

    public final void showNotification(String title, String message) {
        showNotificationWithIntent(title, message, true);
    }

    public final void showNotificationWithIntent(String title, String message, boolean shouldJump) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // FULL_WAKE_LOCK combined with ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is
        // acquired; it is released at the end of this method.
        PowerManager.WakeLock wakeLock = pm.newWakeLock(
                PowerManager.FULL_WAKE_LOCK |
                        PowerManager.ACQUIRE_CAUSES_WAKEUP, "notification");

        wakeLock.acquire();
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock keyguardLock = keyguardManager.newKeyguardLock("notification");
        keyguardLock.disableKeyguard();

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        // When shouldJump is false no content intent is set, so tapping the notification opens
        // nothing.
        if (shouldJump) {
            Intent i = new Intent(context, MainActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pendingIntent = null;
            // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
            // PendingIntent to MainActivity. NEW_TASK allows the activity to start from a context
            // that is not an activity.
            pendingIntent = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

            mBuilder.setContentIntent(pendingIntent);
        }
        // Auto-cancel is off, so a tapped notification stays until cancelNotifications runs or the
        // user dismisses it.
        mBuilder.setAutoCancel(false);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setContentTitle(title);
        mBuilder.setTicker(title);
        mBuilder.setContentText(message);
        mBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        Notification notification = mBuilder.build();
        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.bell);
        notification.sound = uri;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        notificationManager.notify(notificationIds.incrementAndGet(), notification);
        keyguardLock.reenableKeyguard();
        wakeLock.release();
    }


    public final void cancelNotifications() {
        notificationManager.cancelAll();
    }
}
