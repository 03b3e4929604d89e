/*
 * Drives the heartbeat by starting WebSocketService from a repeating wake-up alarm, and stops both
 * the alarm and the service again.
 */
package com.lorrorix.travel.data.socket;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public final class WebSocketAlarm {
    static void scheduleAlarm(Context context) {
        AlarmManager am = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        Intent i = new Intent(context, WebSocketService.class);
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, i,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // The alarm first fires 30 seconds from now on the elapsed-realtime clock, then roughly
        // every 30 seconds. It wakes the device, and the system may shift inexact firings.
        am.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + 30 * 1000, 30 * 1000, pendingIntent);
    }

    static void cancelAlarm(Context context) {
        context.stopService(new Intent(context, WebSocketService.class));
        Intent i = new Intent(context, WebSocketService.class);
        AlarmManager am = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        // This is built from the same service intent and request code 0 as in scheduleAlarm, so it
        // matches that alarm and cancel removes it.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, i,
                PendingIntent.FLAG_UPDATE_CURRENT);
        am.cancel(pendingIntent);
    }
}
