/*
 * Exercises MainActivity for a driver logged in on the test backend, using MainScreen's open, tap,
 * started and dispatch helpers. Each test first puts the backend in a state (online, holding a
 * taxi order, or with a skewed clock), then opens the screen and waits for the asynchronous
 * outcome. The outcomes checked are the current page, a dialog, a toast, a started screen, the
 * LBSTraceClient TRACING set, or the network indicator. Page 0 of contentPanel is the queue page
 * and page 1 the taxi page; the refresh button shows only on the taxi page.
 */
package com.lorrorix.travel.ui.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.baidu.trace.LBSTraceClient;
import com.lorrorix.taxi.driver.R;
import com.lorrorix.travel.data.state.TaxiStatusStore;
import com.lorrorix.travel.ui.sliding.guide.GuideActivity;
import com.lorrorix.travel.ui.sliding.setting.AgreementActivity;
import com.lorrorix.travel.ui.sliding.taxi.TaxiOrderActivity;
import com.lorrorix.travel.ui.sliding.wallet.MyWalletActivity;
import com.lorrorix.travel.ui.user.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static com.lorrorix.travel.MainScreen.dispatch;
import static com.lorrorix.travel.MainScreen.open;
import static com.lorrorix.travel.MainScreen.started;
import static com.lorrorix.travel.MainScreen.tap;
import static com.lorrorix.travel.TestApp.app;
import static com.lorrorix.travel.TestApp.await;
import static com.lorrorix.travel.TestApp.backend;
import static com.lorrorix.travel.TestApp.first;
import static com.lorrorix.travel.TestApp.loginDriver;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The main screen of a logged-in driver. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The driver holds an accepted taxi on the backend (taken as the grab does). */
    private static long giveTaxi() {
        // dispatch creates a taxi order on the backend and returns its id.
        long taxi = dispatch(30);
        // first blocks until the fetch emits, so the order belongs to the driver before the caller
        // opens or refreshes the screen.
        first(app().getAppComponent().getOrderStore().fetchTaxiById(taxi));
        return taxi;
    }

    private static TaxiStatusStore status() {
        // The taxi status store is reached through getOrderRepository.
        return app().getAppComponent().getOrderRepository();
    }

    /** The logout dialog after a tap on the drawer's logout. */
    private static Dialog logoutDialog(MainActivity main) {
        // Reads the latest dialog right after the tap, so the logout view must show its dialog
        // synchronously.
        tap(main.findViewById(R.id.logout_textview));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void opensOnQueuePageAndAsksForTheStatus() {
        long id = loginDriver("13800000601", true);
        backend().setOnline(id, true);
        MainActivity main = open(id).get();
        TextView name = main.navigationView.getHeaderView(0).findViewById(R.id.user_name);
        assertEquals("13800000601", name.getText().toString());
        // The version text is the version name with the version code in parentheses.
        assertEquals("1.2.2 (2383)", main.versionTextView.getText().toString());
        assertEquals(0, main.contentPanel.getCurrentItem());
        assertEquals(View.GONE, main.refreshBtn.getVisibility());
        // The status arrives asynchronously; it is enabled because the backend had the driver
        // online before the screen opened.
        await("the taxi status", () -> status().getCurrentState().getTaxiStatus().isEnabled());
    }

    @Test
    public void currentOrderOpensTaxiPage() {
        long id = loginDriver("13800000602", true);
        backend().setOnline(id, true);
        giveTaxi();
        MainActivity main = open(id).get();
        // The screen switches to the taxi page once it finds the current order.
        await("the taxi page", () -> main.contentPanel.getCurrentItem() == 1);
        assertEquals(View.VISIBLE, main.refreshBtn.getVisibility());
    }

    @Test
    public void refusedPermissionOpensAppSettings() {
        long id = loginDriver("13800000603", true);
        // Built directly rather than through open, so the permission request made in setup is
        // still the last one recorded; index 1 of that request is fine location.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                Shadows.shadowOf(main.get()).getLastRequestedPermission().requestedPermissions[1]);
        // The user answers the system's request with "deny".
        main.pause().resume();
        await("the refusal dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请在设置中授予定位权限", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // button1 is the dialog's positive button.
        tap(dialog.findViewById(android.R.id.button1));
        Intent settings;
        do {
            // The system's own permission screens come before it.
            settings = Shadows.shadowOf(app()).getNextStartedActivity();
        } while (settings.getAction().equals("android.content.pm.action.REQUEST_PERMISSIONS"));
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // The settings screen opens on this app's package.
        assertEquals("package:com.lorrorix.taxi.driver", settings.getDataString());
        // Without the permission, the trace was not started for this driver.
        assertFalse(LBSTraceClient.TRACING.contains(String.valueOf(id)));
    }

    @Test
    public void traceRunsUntilLogout() {
        long id = loginDriver("13800000604", true);
        MainActivity main = open(id).get();
        // TRACING holds driver ids as strings.
        await("the trace", () -> LBSTraceClient.TRACING.contains(String.valueOf(id)));
        logoutDialog(main).findViewById(R.id.ok_button).performClick();
        // Checked without waiting, so confirming the logout stops the trace before performClick
        // returns.
        assertFalse(LBSTraceClient.TRACING.contains(String.valueOf(id)));
    }

    @Test
    public void kickOutStopsTrace() {
        long id = loginDriver("13800000605", true);
        open(id);
        await("the trace", () -> LBSTraceClient.TRACING.contains(String.valueOf(id)));
        // The same local kick_out broadcast the other screens receive; the trace stops
        // asynchronously.
        LocalBroadcastManager.getInstance(app()).sendBroadcast(new Intent("kick_out").putExtra("msg", "另一台手机"));
        await("the trace to stop", () -> !LBSTraceClient.TRACING.contains(String.valueOf(id)));
    }

    @Test
    public void refreshFindsTheCurrentOrder() {
        long id = loginDriver("13800000606", true);
        backend().setOnline(id, true);
        MainActivity main = open(id).get();
        // The order is given after the screen opened, so only the refresh tap can find it.
        long taxi = giveTaxi();
        tap(main.refreshBtn);
        await("the taxi page", () -> main.contentPanel.getCurrentItem() == 1);
        // The repository's driver detail now carries the taxi order's id.
        assertEquals(taxi, app().getAppComponent().getLocationRepository().getState().getDriverDetail().getId());
    }

    @Test
    public void clockSkewWarns() {
        long id = loginDriver("13800000607", true);
        // The backend clock is skewed only for this test and reset in finally; the warning toast
        // begins with the skew message.
        backend().setClockSkew(40);
        try {
            open(id);
            await("the warning", () -> ShadowToast.getTextOfLatestToast() != null
                    && ShadowToast.getTextOfLatestToast().startsWith("您的手机时间与服务器时间相差"));
        } finally {
            backend().setClockSkew(0);
        }
    }

    @Test
    public void drawerOpensItsScreens() {
        long id = loginDriver("13800000608", true);
        MainActivity main = open(id).get();
        tap(main.findViewById(R.id.me));
        // The drawer slides in over the next frames.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Drawing the decor view twice onto a bitmap canvas and idling again runs the frames that
        // finish opening the drawer.
        Canvas screen = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        main.getWindow().getDecorView().draw(screen);
        main.getWindow().getDecorView().draw(screen);
        ShadowLooper.idleMainLooper();
        assertTrue(main.drawerLayout.isDrawerOpen(Gravity.START));
        tap(main.findViewById(R.id.my_express));
        // started checks that the next started activity is of this class.
        started(TaxiOrderActivity.class);
        tap(main.findViewById(R.id.my_wallet));
        started(MyWalletActivity.class);
        tap(main.findViewById(R.id.user_protocol));
        started(AgreementActivity.class);
        tap(main.findViewById(R.id.operation_guide));
        started(GuideActivity.class);
    }

    @Test
    public void logoutEndsTheSession() {
        long id = loginDriver("13800000609", true);
        MainActivity main = open(id).get();
        Dialog dialog = logoutDialog(main);
        // The completed layout shows when the driver is offline with no order, offering the plain
        // logout confirmation.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.completed_layout).getVisibility());
        tap(dialog.findViewById(R.id.ok_button));
        Intent login = started(LoginActivity.class);
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The confirmed logout finishes MainActivity, clears the session and closes the backend
        // socket asynchronously.
        assertTrue(main.isFinishing());
        assertFalse(app().getAppComponent().getPaymentRepository().isLoggedIn());
        await("the socket to close", () -> !backend().isConnected(id));
    }

    @Test
    public void logoutRefusedWhileOnline() {
        long id = loginDriver("13800000610", true);
        backend().setOnline(id, true);
        MainActivity main = open(id).get();
        // Waits until the screen knows the driver is online; the dialog's text depends on it.
        await("the taxi status", () -> status().getCurrentState().getTaxiStatus().isEnabled());
        Dialog dialog = logoutDialog(main);
        assertEquals("请先下线，再退出登录", ((TextView) dialog.findViewById(R.id.title_logout_dialog)).getText().toString());
        // The uncompleted button only dismisses; the session stays logged in.
        tap(dialog.findViewById(R.id.ok_uncompleted_button));
        assertFalse(dialog.isShowing());
        assertTrue(app().getAppComponent().getPaymentRepository().isLoggedIn());
    }

    @Test
    public void logoutRefusedWithAnOrder() {
        long id = loginDriver("13800000611", true);
        backend().setOnline(id, true);
        giveTaxi();
        MainActivity main = open(id).get();
        // Waits for the taxi page, so the dialog is built knowing the driver holds an order.
        await("the taxi page", () -> main.contentPanel.getCurrentItem() == 1);
        Dialog dialog = logoutDialog(main);
        assertEquals("您还有未完成的订单，请完成后再退出登录", ((TextView) dialog.findViewById(R.id.title_logout_dialog)).getText().toString());
        // The uncompleted layout replaces the logout confirmation while an order is open.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.uncompleted_layout).getVisibility());
    }

    @Test
    public void connectionIndicatorFollowsTheNetwork() {
        long id = loginDriver("13800000612", true);
        MainActivity main = open(id).get();
        // The indicator hides once the connection is seen to be up.
        await("the indicator to hide", () -> main.networkIndicator.getVisibility() == View.GONE);
        ConnectivityManager connectivity = app().getSystemService(ConnectivityManager.class);
        // A null active network means no connection; the broadcast makes the app re-read the
        // connectivity state.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await("the indicator", () -> main.networkIndicator.getVisibility() == View.VISIBLE);
        assertEquals("网络不可用", main.networkIndicator.getText().toString());
    }
}
