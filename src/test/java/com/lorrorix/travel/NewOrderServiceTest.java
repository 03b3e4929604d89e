/*
 * This test logs a driver in, opens the main screen and sets the driver online. It then sends
 * MainActivity to the background and dispatches a taxi that expires in 30 seconds. Once
 * NewOrderService is requested, the test runs it by hand, because Robolectric records started
 * services without running them. It then checks the flags of the two activities the service
 * starts.
 */
package com.lorrorix.travel;

import android.content.Intent;

import com.lorrorix.travel.ui.main.MainActivity;
import com.lorrorix.travel.ui.share.neworder.NewOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import static com.lorrorix.travel.MainScreen.dispatch;
import static com.lorrorix.travel.MainScreen.open;
import static com.lorrorix.travel.MainScreen.started;
import static com.lorrorix.travel.TestApp.app;
import static com.lorrorix.travel.TestApp.await;
import static com.lorrorix.travel.TestApp.backend;
import static com.lorrorix.travel.TestApp.loginDriver;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A pending order brings the app to the front and opens the new-order screen. */
@RunWith(RobolectricTestRunner.class)
public class NewOrderServiceTest {

    @Test
    public void pendingOrderBringsTheAppToFront() {
        long id = loginDriver("13800000641", true);
        ActivityController<MainActivity> main = open(id);
        backend().setOnline(id, true);
        // Pausing and stopping MainActivity leaves the app in the background before the order
        // arrives.
        main.pause().stop();
        dispatch(30);
        Intent[] service = new Intent[1];
        await("the new-order service", () -> (service[0] = Shadows.shadowOf(app()).getNextStartedService()) != null);
        assertEquals(NewOrderService.class.getName(), service[0].getComponent().getClassName());
        // The arguments are flags 0 and start id 1.
        Robolectric.buildService(NewOrderService.class, service[0]).create().startCommand(0, 1);
        Intent front = started(MainActivity.class);
        // Only these two flag bits are masked and compared, so other flags may also be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP,
                front.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        // started skips Intents it has already handed out, so MainActivity's Intent is not matched
        // again here.
        Intent cards = started(NewOrderActivity.class);
        assertTrue((cards.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
    }
}
