/*
 * Opens the main screen for a logged-in driver, taps the customer-service phone view in the
 * drawer, and checks that a dial intent starts with a tel: URI built from the customer_service_tel
 * string.
 */
package com.lorrorix.travel.ui.base.navigation;

import android.content.Intent;

import com.lorrorix.taxi.driver.R;
import com.lorrorix.travel.MainScreen;
import com.lorrorix.travel.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static com.lorrorix.travel.TestApp.app;
import static com.lorrorix.travel.TestApp.await;
import static com.lorrorix.travel.TestApp.loginDriver;
import static org.junit.Assert.assertEquals;

/** From the drawer: the customer-service number opens the dialer. */
@RunWith(RobolectricTestRunner.class)
public class BaseNavigationActivityTest {

    @Test
    public void drawerPhoneDialsCustomerService() {
        // MainScreen.open returns a controller; get() gives the running activity.
        MainActivity main = MainScreen.open(loginDriver("13800000541", true)).get();
        main.findViewById(R.id.merchant_phone_textview).performClick();
        // A one-element array lets the lambda hand the intent it found back to the assertion.
        Intent[] dial = new Intent[1];
        await("the dialer", () -> {
            // Takes started intents off the queue, skipping any started while the screen opened,
            // until one has the dial action.
            while ((dial[0] = Shadows.shadowOf(app()).getNextStartedActivity()) != null) {
                if (Intent.ACTION_DIAL.equals(dial[0].getAction())) return true;
            }
            return false;
        });
        // The dialer is opened on the number, not called directly.
        assertEquals("tel:" + main.getString(R.string.customer_service_tel), dial[0].getDataString());
    }
}
