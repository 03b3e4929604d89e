/*
 * Builds a NotificationHelper from the app and the component's getNetworkMonitor object and posts
 * two notifications, the first asking to open the main screen and the second not. Robolectric's
 * notification shadow then shows their text, sound, vibration and tap intent, and the power
 * manager shadow shows the wake lock taken for the alerts.
 */
package com.lorrorix.travel.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.PowerManager;

import com.lorrorix.taxi.driver.R;
import com.lorrorix.travel.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.List;

import static com.lorrorix.travel.TestApp.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Local notifications with the bell, vibration, a screen wake and the tap that opens MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {

    @Test
    public void notificationsWakeTheScreenAndOpenMainOnlyWhenAsked() {
        NotificationHelper helper = new NotificationHelper(app(), app().getAppComponent().getNetworkMonitor());
        helper.showNotificationWithIntent("有新的出租车订单派给您", "订单ID：50001", true);
        // The last argument false asks for no tap action on this notification.
        helper.showNotificationWithIntent("你已被踢下线", "如果不是您主动操作，请把此情况反馈给开发人员", false);

        ShadowNotificationManager notifications = shadowOf(app().getSystemService(NotificationManager.class));
        List<Notification> all = notifications.getAllNotifications();
        assertEquals(2, all.size());
        // The two posts are expected under ids 3 and 4, in posting order.
        Notification order = notifications.getNotification(3);
        assertEquals("有新的出租车订单派给您", order.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("订单ID：50001", order.extras.getString(Notification.EXTRA_TEXT));
        // The sound is the bell resource addressed by package name and resource id.
        assertEquals("android.resource://com.lorrorix.taxi.driver/" + R.raw.bell, order.sound.toString());
        assertTrue((order.defaults & Notification.DEFAULT_VIBRATE) != 0);
        // The PendingIntent's saved intent is the one a tap would start.
        Intent open = shadowOf(order.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // NEW_TASK is required for starting an activity from a non-activity context.
        assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // With the flag false, the notification has no content intent, so a tap opens nothing.
        assertNull(notifications.getNotification(4).contentIntent);

        // The screen was woken for the alert and let go again.
        PowerManager.WakeLock wake = ShadowPowerManager.getLatestWakeLock();
        assertEquals("notification", shadowOf(wake).getTag());
        // The latest lock was taken once and is released by the time the calls return, so the
        // screen is not kept awake.
        assertEquals(1, shadowOf(wake).getTimesHeld());
        assertFalse(wake.isHeld());
    }
}
