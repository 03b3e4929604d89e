/*
 * Checks, under Robolectric, that once a logged-in driver's socket has authenticated, fixes fed
 * through ShadowAMapLocationClient reach the test backend as REPORT_LOCATION frames and land in
 * the location repository's state. RxJava's computation scheduler is swapped for a TestScheduler,
 * so the 30 s throttle moves only when the test advances it. tearDown undoes that swap and also
 * closes the socket and clears the online flag. The scenario depends on its order: auth, first
 * fix, failed fix, a throttled fix together with going online, then a fix after the window.
 */
package com.lorrorix.travel.data.state;

import com.amap.api.location.AMapLocation;
import com.lorrorix.travel.ShadowAMapLocationClient;
import com.lorrorix.travel.data.Eventbus.WebSocketAuthSuccessEvent;
import com.lorrorix.travel.injection.component2.AppComponent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import pb.Msgs;

import static com.lorrorix.travel.TestApp.app;
import static com.lorrorix.travel.TestApp.await;
import static com.lorrorix.travel.TestApp.backend;
import static com.lorrorix.travel.TestApp.first;
import static com.lorrorix.travel.TestApp.loginDriver;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** After the socket's auth the device's locations go out as ReportLocation, at most one per 30 s, and into OrderStateStore. */
@RunWith(RobolectricTestRunner.class)
public class LocationReportTest {

    private static AppComponent graph() {
        return app().getAppComponent();
    }

    /**
     * Builds a GPS-typed fix with speed 8.5 and bearing 90, so the checks below can see those
     * values arrive in the sent Location as its speed and direction.
     */
    private static AMapLocation fix(double lat, double lng) {
        AMapLocation location = new AMapLocation("gps");
        location.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setSpeed(8.5f);
        location.setBearing(90f);
        return location;
    }

    /**
     * Counts the backend frames from this driver whose first element equals the REPORT_LOCATION
     * message id; each frame's first element is compared as its message id.
     */
    private static long reports(long id) {
        return backend().framesFrom(id).stream()
                .filter(f -> f[0] == Msgs.MessageId.REPORT_LOCATION.getNumber()).count();
    }

    @After
    public void tearDown() {
        // Closing the socket and clearing the backend's online flag lets the next test start
        // offline.
        graph().getSocketClient().disconnect();
        backend().setOnline(graph().getSettings().getUserData().getId(), false);
        // Removing the handler gives later tests RxJava's real computation scheduler back.
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    @Test
    public void locationsAreReportedWithTheOnlineState() {
        // The report's 30 s throttle runs on this clock.
        TestScheduler clock = new TestScheduler();
        // Operators that ask for the computation scheduler after this line get the test clock, so
        // it has to be installed before login starts the report.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        List<Object> auth = new CopyOnWriteArrayList<>();
        // Subscribing before login means the auth event cannot be missed; the copy-on-write list
        // lets the event arrive on another thread while the test thread polls its size.
        graph().getDeviceInfo().toObservable(WebSocketAuthSuccessEvent.class).subscribe(auth::add);
        long id = loginDriver("13800054001", true);
        await("the socket's auth", () -> auth.size() == 1);

        // Offline: the first fix goes out at once, once the report has registered its listener.
        AMapLocation a = fix(39.9087, 116.3975);
        // The same fix is delivered again on every poll, because a fix delivered before the report
        // subscribes is lost; the final count of two reports shows that these repeats inside the
        // window send nothing more.
        await("the first report", () -> {
            ShadowAMapLocationClient.deliver(a);
            return backend().lastLocation(id) != null;
        });
        Msgs.Location sent = backend().lastLocation(id);
        assertEquals(39.9087, sent.getLatitude(), 1e-9);
        assertEquals(116.3975, sent.getLongitude(), 1e-9);
        assertEquals(8.5f, sent.getSpeed(), 1e-6);
        assertEquals(90f, sent.getDirection(), 1e-6);
        // Fixes are sent tagged with GCJ02 coordinates.
        assertEquals(Msgs.CoordTypes.GCJ02, sent.getCoordType());
        // The first report says not listening, because the driver has not gone online yet.
        assertFalse(backend().lastListening(id));
        // The repository is updated asynchronously, so the test polls until agency exists and
        // holds the first fix's latitude.
        await("the store's location", () -> graph().getLocationRepository().getState().agency != null
                && graph().getLocationRepository().getState().agency.latitude == 39.9087);

        // A failed fix (type 0) is skipped, and the report goes on with the next ones.
        AMapLocation failed = new AMapLocation("gps");
        // Type 0 marks this fix as failed; it carries no coordinates.
        failed.setLocationType(0);
        ShadowAMapLocationClient.deliver(failed);

        // Within 30 s neither a new fix nor going online is reported.
        ShadowAMapLocationClient.deliver(fix(39.9100, 116.4000));
        // Blocks until the driver store's listen state emits, so the online change happens inside
        // the window and has no report of its own.
        first(graph().getDriverStore().listenState());
        // Only the test clock moves; no real time passes, so just the throttle sees the 30 s.
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        ShadowAMapLocationClient.deliver(fix(39.9200, 116.4100));
        // Latitude 39.9200 can only come from the fix delivered after the window, so the 39.9100
        // fix was dropped and not held back.
        await("the report after 30 s", () -> backend().lastLocation(id).getLatitude() == 39.9200);
        // This report carries the online state set inside the window.
        assertTrue(backend().lastListening(id));
        // Two reports in total: the first fix and the post-window fix. The repeated first fix, the
        // failed fix, the 39.9100 fix and the online change add none.
        assertEquals(2, reports(id));
        await("the store's new location", () -> graph().getLocationRepository().getState().agency.latitude == 39.9200);
    }
}
