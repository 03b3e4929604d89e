/*
 * Logs in a driver with the second flag false, builds ReactEntryActivity through its full
 * lifecycle, and checks that it hosts a HybridFragment tagged "Home". It then sends a local
 * "kick_out" broadcast and expects the kick-out dialog to show, the stored token to be cleared,
 * and the kick-out prefs to be written from the broadcast's msg extra.
 */
package com.lorrorix.travel.react;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.lorrorix.travel.ui.view.KickoutDialog;
import com.lorrorix.travel.util.PrefsUtils;
import com.navigationhybrid.HybridFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.lorrorix.travel.TestApp.app;
import static com.lorrorix.travel.TestApp.await;
import static com.lorrorix.travel.TestApp.loginDriver;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Onboarding hosts the RN module "Home"; a kick-out there logs the driver out like the native screens. */
@RunWith(RobolectricTestRunner.class)
public class ReactEntryActivityTest {

    @Test
    public void hostsHomeAndLogsOutOnKickOut() {
        loginDriver("13800001101", false);
        // setup() runs create, start and resume, so the fragment is already attached when it is
        // looked up.
        ReactEntryActivity activity = Robolectric.buildActivity(ReactEntryActivity.class).setup().get();
        HybridFragment home = (HybridFragment) activity.getSupportFragmentManager().findFragmentByTag("Home");
        assertEquals("Home", home.getModuleName());

        Intent kickOut = new Intent("kick_out").putExtra("msg", "另一台手机");
        // Sent through LocalBroadcastManager, so only receivers registered with it in this process
        // get the kick-out.
        LocalBroadcastManager.getInstance(app()).sendBroadcast(kickOut);
        await("the kick-out dialog", () -> ShadowDialog.getLatestDialog() instanceof KickoutDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The logout runs asynchronously; an empty token name marks its end.
        await("the logout", () -> app().getAppComponent().getUserRepository().getToken().getName().isEmpty());
        // The kickout flag and the msg extra are kept in prefs after the session is gone.
        assertTrue(PrefsUtils.getBoolean("kickout"));
        assertEquals("另一台手机", PrefsUtils.getString("kickout_device"));
    }
}
