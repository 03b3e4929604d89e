/*
 * Hosts the session in a foreground service that the heartbeat alarm keeps starting. On creation
 * it gets the shared manager from the app component, connects if an access token exists, and holds
 * a partial wake lock until destroyed. Each start brings the service to the foreground and sends
 * one heartbeat.
 */
package com.lorrorix.travel.data.socket;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;

import com.lorrorix.taxi.driver.R;
import com.lorrorix.travel.MainApp;
import com.lorrorix.travel.data.restful.TokenUtils;
import com.lorrorix.travel.data.state.TokenStore;
import com.lorrorix.travel.ui.main.MainActivity;

public class WebSocketService extends Service {


    PowerManager.WakeLock wakeLock;
    private WebSocketManager manager;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started, as the alarm does through
        // PendingIntent.getService.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    private TokenStore tokenStore;

    @Override
    public void onCreate() {
        super.onCreate();
        MainApp application = MainApp.getInstance2();
        manager = application.getAppComponent().getSocketClient();
        tokenStore = application.getAppComponent().getUserRepository();
        // onCreate runs only when the service is created, so later alarm starts skip this check
        // and only send heartbeats.
        if (TokenUtils.hasAccessToken(tokenStore.getToken())) {
            manager.connect();
        }
        PowerManager powerManager = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "notification");
        // The partial wake lock keeps the CPU running from creation until onDestroy releases it.
        wakeLock.acquire();
    }


    @Override
    public void onDestroy() {
        wakeLock.release();
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // This runs on every start, about every 30 seconds with the alarm. The fixed id 1 means
        // the same notification is reused each time.
        startForeground(1, buildNotification());
        manager.sendHeartbeat();
        return super.onStartCommand(intent, flags, startId);
    }

    private Notification buildNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext());
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle("出行助手在后台持续为您服务");
        builder.setContentText("点击可打开出行助手");
        builder.setDefaults(Notification.DEFAULT_LIGHTS);
        Intent launcherIntent = new Intent(getApplicationContext(), MainActivity.class);
        launcherIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Tapping the notification opens MainActivity in a new task.
        builder.setContentIntent(PendingIntent.getActivity(getApplicationContext(), 0, launcherIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        return builder.build();
    }
}
