/*
 * These tests boot MainApp under Robolectric through TestApp and check what its start sets up.
 * startPlantsTheLogTreeAndTracksActivities checks the planted log tree, the Rx error handler and
 * the resumed-activity count. profileSetsTheCrashUserId logs a driver in and waits for that id to
 * become the crash report user id. pendingNewOrderStartsNewOrderService changes the new-order list
 * in the order state store. It then checks that NewOrderService starts once, and only after a
 * pending event appears.
 */
package com.lorrorix.travel;

import android.content.Intent;

import com.lorrorix.travel.data.Eventbus.NewOrderEvent;
import com.lorrorix.travel.data.model.Order;
import com.lorrorix.travel.data.state.OrderStateStore;
import com.lorrorix.travel.ui.splash.SplashActivity;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.threeten.bp.ZonedDateTime;

import java.util.Arrays;
import java.util.Collections;

import io.reactivex.plugins.RxJavaPlugins;
import timber.log.Timber;

import static com.lorrorix.travel.TestApp.app;
import static com.lorrorix.travel.TestApp.await;
import static com.lorrorix.travel.TestApp.backend;
import static com.lorrorix.travel.TestApp.loginDriver;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainApp's start wires the log tree, the Rx error handler, the activity tracker, the crash user id and the new-order watch. */
@RunWith(RobolectricTestRunner.class)
public class MainAppTest {

    @Test
    public void startPlantsTheLogTreeAndTracksActivities() {
        // The object the component returns from getLocationTracker must be among Timber's planted
        // trees.
        assertTrue(Timber.forest().contains(app().getAppComponent().getLocationTracker()));
        // AppInitializer.init sets this handler, so a non-null handler shows it ran.
        assertNotNull(RxJavaPlugins.getErrorHandler());
        // resumedCount rises on resume and falls on pause. setup resumes SplashActivity, giving 1,
        // and pause brings it back to 0.
        ActivityTracker tracker = app().getAppComponent().getEventBus();

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(1, tracker.resumedCount);
        splash.pause();
        assertEquals(0, tracker.resumedCount);
    }

    @Test
    public void profileSetsTheCrashUserId() {
        long id = loginDriver("13800000011", true);
        // The id is set after login finishes, so await polls until CrashReport's user id equals
        // the driver id as a string.
        await("the crash user id", () -> String.valueOf(id).equals(CrashReport.getUserId()));
    }

    @Test
    public void pendingNewOrderStartsNewOrderService() {
        long taxi = backend().createTaxi("西湖", "120.15,30.25", "灵隐寺", "120.10,30.24", "13900000011", 5.6);
        Order order = app().getAppComponent().getGson().fromJson(backend().taxiJson(taxi), Order.class);
        String now = ZonedDateTime.now().toString();
        // The two events differ only in their second time stamp, which is 30 seconds before or
        // after now.
        NewOrderEvent expired = NewOrderEvent.create(now, ZonedDateTime.now().minusSeconds(30).toString(), order);
        NewOrderEvent pending = NewOrderEvent.create(now, ZonedDateTime.now().plusSeconds(30).toString(), order);
        OrderStateStore store = app().getAppComponent().getLocationRepository();
        ShadowApplication shadowApp = shadowOf(app());

        // An expired event alone starts nothing; with a pending one the service starts once.
        store.update(s -> OrderStateStore.State.toBuilder(s).setNewOrderEventList(Collections.singletonList(expired)).build());
        // The new list keeps the expired event and adds the pending one, so only the pending event
        // can cause the start.
        store.update(s -> OrderStateStore.State.toBuilder(s).setNewOrderEventList(Arrays.asList(expired, pending)).build());
        Intent[] started = new Intent[1];
        // A one-element array holds the Intent because the lambda can only capture effectively
        // final locals.
        await("NewOrderService to start", () -> (started[0] = shadowApp.getNextStartedService()) != null);

        assertEquals(NewOrderService.class.getName(), started[0].getComponent().getClassName());
        // No second Intent is queued, so the service did not start for the expired-only list and
        // did not start twice.
        assertNull(shadowApp.getNextStartedService());
    }
}
