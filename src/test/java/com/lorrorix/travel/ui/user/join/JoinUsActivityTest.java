/*
 * Checks the join-us screen shown to a logged-in driver with no vehicle. On each resume it reloads
 * the driver detail behind a loading dialog, and once the driver has a vehicle it opens the main
 * screen. Its buttons open the register form, dial customer service and log out. Logging out must
 * clear the session, any notifications and the push socket.
 */
package com.lorrorix.travel.ui.user.join;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.lorrorix.taxi.driver.R;
import com.lorrorix.travel.ui.main.MainActivity;
import com.lorrorix.travel.ui.user.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static com.lorrorix.travel.MainScreen.started;
import static com.lorrorix.travel.TestApp.app;
import static com.lorrorix.travel.TestApp.await;
import static com.lorrorix.travel.TestApp.backend;
import static com.lorrorix.travel.TestApp.loginDriver;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The join-us hub, with its register, call and log-out (the account side) buttons. */
@RunWith(RobolectricTestRunner.class)
public class JoinUsActivityTest {

    @Test
    public void reloadsOnResumeAndOpensMainOnceTheDriverExists() {
        // The driver starts without a vehicle, so the first load must not leave the screen.
        long id = loginDriver("13800000531", false);
        ActivityController<JoinUsActivity> controller = Robolectric.buildActivity(JoinUsActivity.class).setup();
        // The loading dialog shows during setup and hides once the driver detail arrives, and the
        // tests wait on that.
        assertFalse("loading HUD", ShadowDialog.getShownDialogs().isEmpty());
        await("the driver detail", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(Shadows.shadowOf(controller.get()).getNextStartedActivity());

        // The driver registered meanwhile: the next resume finds the driver.
        backend().setVehicle(id, true);
        // Pausing and resuming reruns the load, which now finds the vehicle. The main screen opens
        // with FLAG_ACTIVITY_CLEAR_TASK, so this screen is not kept on the back stack.
        controller.pause().resume();
        Intent main = started(MainActivity.class);
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void buttonsRegisterCallAndLogOut() {
        long id = loginDriver("13800000532", false);
        // The socket is connected here so the test can check that logging out closes it.
        app().getAppComponent().getSocketClient().connect();
        await("the socket", () -> backend().isConnected(id));
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // A posted notification (id 7, channel "default") lets the test check that logging out
        // clears all notifications.
        notifications.notify(7, new Notification.Builder(app(), "default").setSmallIcon(R.mipmap.ic_launcher).build());
        JoinUsActivity join = Robolectric.buildActivity(JoinUsActivity.class).setup().get();
        await("the driver detail", () -> !ShadowDialog.getLatestDialog().isShowing());

        join.findViewById(R.id.registerDriver).performClick();
        started(RegisterActivity.class);
        // Drains work posted on the main thread before the next button is pressed.
        ShadowLooper.idleMainLooper();
        join.findViewById(R.id.call_service).performClick();
        Intent dial = Shadows.shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialed number comes from the customer_service_tel string resource.
        assertEquals("tel:" + join.getString(R.string.customer_service_tel), dial.getDataString());
        ShadowLooper.idleMainLooper();

        // Logging out must open login over a cleared task, drop the session, clear the
        // notifications and close the socket. The socket closes asynchronously, so the test waits
        // for it.
        join.findViewById(R.id.logout).performClick();
        Intent login = started(LoginActivity.class);
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(app().getAppComponent().getPaymentRepository().isLoggedIn());
        assertTrue(Shadows.shadowOf(notifications).getAllNotifications().isEmpty());
        await("the socket to close", () -> !backend().isConnected(id));
    }
}
