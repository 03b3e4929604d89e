/*
 * Logs a driver in, then calls TestApp.restart to build a new component graph over the same
 * database. It checks that the new graph reads the token and profile back and that SplashActivity
 * routes to MainActivity.
 */
package com.lorrorix.travel.data.api;

import android.content.Intent;

import com.lorrorix.travel.TestApp;
import com.lorrorix.travel.injection.component2.AppComponent;
import com.lorrorix.travel.ui.main.MainActivity;
import com.lorrorix.travel.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.lorrorix.travel.TestApp.app;
import static com.lorrorix.travel.TestApp.await;
import static com.lorrorix.travel.TestApp.backend;
import static com.lorrorix.travel.TestApp.loginDriver;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The login's data side: its token, profile and account are stored and read back after a restart. */
@RunWith(RobolectricTestRunner.class)
public class UserRepositoryTest {

    @Test
    public void sessionIsReadBackAfterARestart() {
        long id = loginDriver("13800000061", true);
        // Captured before the restart to compare with what the new graph loads.
        String token = app().getAppComponent().getUserRepository().getToken().getName();
        // From now on the backend says "no driver detail": only the stored account says otherwise.
        backend().setVehicle(id, false);

        AppComponent restarted = TestApp.restart();

        // Awaited rather than read once, because the new graph's token store loads on an io thread
        // after it is built.
        await("the stored token", () -> token.equals(restarted.getUserRepository().getToken().getName()));
        await("the stored profile", () -> restarted.getSettings().getUserData() != null
                && restarted.getSettings().getUserData().getId() == id);
        // setup drives the activity through create, start and resume, where its routing begins.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // Robolectric's getNextStartedActivity removes the intent it returns, so the array cell
        // keeps it once found; a lambda cannot assign a local.
        await("the splash to route", () -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
