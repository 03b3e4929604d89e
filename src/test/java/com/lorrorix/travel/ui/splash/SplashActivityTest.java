/*
 * Checks where the launch screen sends a driver: to login when no session is stored, to the main
 * screen when the driver has a vehicle, and to the onboarding entry when the driver has none.
 * Tests that need a session call loginDriver before route() builds the activity, so the splash
 * reads that session when it starts.
 */
package com.lorrorix.travel.ui.splash;

import android.content.Intent;

import com.lorrorix.travel.react.ReactEntryActivity;
import com.lorrorix.travel.ui.main.MainActivity;
import com.lorrorix.travel.ui.user.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static com.lorrorix.travel.TestApp.await;
import static com.lorrorix.travel.TestApp.loginDriver;
import static org.junit.Assert.assertEquals;

/** The launcher routes by the stored session and the driver detail. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Builds the splash through create, start and resume, then polls until it has started an
     * activity, because routing can wait on asynchronous loading. Returns that activity's class
     * name.
     */
    private String route() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it found, since a lambda cannot
        // assign a local variable.
        await("the splash to route", () -> (next[0] = Shadows.shadowOf(splash).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    @Test
    public void loggedOutGoesToLogin() {
        assertEquals(LoginActivity.class.getName(), route());
    }

    @Test
    public void driverWithVehicleGoesToMain() {
        loginDriver("13800000101", true);
        assertEquals(MainActivity.class.getName(), route());
    }

    @Test
    public void driverWithoutVehicleGoesToOnboarding() {
        loginDriver("13800000102", false);
        assertEquals(ReactEntryActivity.class.getName(), route());
    }
}
