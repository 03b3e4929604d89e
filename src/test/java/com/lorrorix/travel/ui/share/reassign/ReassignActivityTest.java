/*
 * Drives ReassignActivity under Robolectric against the test backend, in the same way as the
 * cancel screen. A driver grabs a taxi, and the screen opens over the store's driver detail. It
 * reads the reasons from the selector once they load or the failure view shows. Tests cover a
 * successful reassign, the reason cache staying fresh and then going stale, and an empty server
 * list that shows a retry icon. The @After hook and mid-test calls restore the backend's reassign
 * reasons to DEFAULTS.
 */
package com.lorrorix.travel.ui.share.reassign;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;

import com.lorrorix.taxi.driver.R;
import com.lorrorix.travel.data.state.OrderStateStore;
import com.lorrorix.travel.util.PrefsUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.lorrorix.travel.TestApp.app;
import static com.lorrorix.travel.TestApp.await;
import static com.lorrorix.travel.TestApp.backend;
import static com.lorrorix.travel.TestApp.grabTaxi;
import static com.lorrorix.travel.TestApp.loginDriver;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Reassigning the current taxi with a reason, and the 7-day reason cache. */
@RunWith(RobolectricTestRunner.class)
public class ReassignActivityTest {

    /**
     * Served by the backend by default and restored after each test; compared as whole lists, so
     * order counts.
     */
    private static final List<String> DEFAULTS = Arrays.asList("距离太远", "临时有事");

    private long taxiId;

    @After
    public void restoreReasons() {
        // Also called inside tests, to change the server list back while the screen or the cache
        // is under test.
        backend().setReasons("reassign", "taxi_driver", 11, DEFAULTS.toArray(new String[0]));
    }

    private OrderStateStore store() {
        return app().getAppComponent().getLocationRepository();
    }

    private void grab(String phone) {
        // Builds the passenger phone from the driver's by swapping its first three digits for 139,
        // for example 13800000711 becomes 13900000711, so each test gets its own pair.
        taxiId = grabTaxi(loginDriver(phone, true), "139" + phone.substring(3));
    }

    /** The screen over the current order, as TaxiFragment starts it. */
    private ReassignActivity open() {
        Intent intent = new Intent(app(), ReassignActivity.class);
        intent.putExtra("order", store().getState().getDriverDetail());
        return Robolectric.buildActivity(ReassignActivity.class, intent).setup().get();
    }

    private static List<String> reasons(ReassignActivity screen) {
        // Stops on rows or on the fail view, so an empty server list returns an empty list instead
        // of waiting forever.
        await("the reasons", () -> screen.reassignReasonSelector.getAdapter().getCount() > 0
                || screen.loadFailView.getVisibility() == View.VISIBLE);
        ListAdapter adapter = screen.reassignReasonSelector.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) names.add((String) adapter.getItem(i));
        return names;
    }

    @Test
    public void pickedReasonReassignsAndClearsOrder() {
        grab("13800000711");
        ReassignActivity screen = open();
        assertEquals(DEFAULTS, reasons(screen));
        // Position 1 is the second default reason.
        screen.reassignReasonSelector.getAdapter().getView(1, null, screen.reassignReasonSelector).performClick();

        screen.reassignOk.performClick();
        await("the screen to close", screen::isFinishing);
        assertEquals("出租车订单改派成功", ShadowToast.getTextOfLatestToast());
        // Unlike cancel, reassign puts the taxi back to pending with no driver; the local order
        // detail is still cleared.
        assertEquals("pending", backend().taxiStatus(taxiId));
        assertNull(backend().taxiDriver(taxiId));
        assertNull(store().getState().getDriverDetail());
    }

    @Test
    public void freshCacheIsUsedAndStaleCacheIsReloaded() {
        grab("13800000712");
        assertEquals(DEFAULTS, reasons(open()));
        backend().setReasons("reassign", "taxi_driver", 21, "堵车");
        // Fresh cache: the changed server list is not fetched, so DEFAULTS still show.
        assertEquals(DEFAULTS, reasons(open()));

        // 8 days back (691,200,000 ms) is past the 7-day window, so the next open reloads from the
        // server.
        PrefsUtils.saveLoginLong("reassign_reason_taxi_date", System.currentTimeMillis() - 8L * 24 * 3600 * 1000);
        assertEquals(Arrays.asList("堵车"), reasons(open()));
        // The reload rewrote the cache, so the next screen shows it again without asking.
        restoreReasons();
        assertEquals(Arrays.asList("堵车"), reasons(open()));
    }

    @Test
    public void emptyLoadShowsRetryIconWhichLoadsAgain() {
        grab("13800000713");
        // No reason names are passed, so the server serves an empty list, which the screen treats
        // as a failed load.
        backend().setReasons("reassign", "taxi_driver", 11);
        ReassignActivity screen = open();
        assertTrue(reasons(screen).isEmpty());
        assertEquals(View.VISIBLE, screen.loadFailView.getVisibility());
        assertEquals(View.GONE, screen.reasonLayout.getVisibility());

        restoreReasons();
        // Retry runs after the server list is restored, so the second load succeeds and shows the
        // reason layout again.
        screen.loadFailIcon.performClick();
        await("the reasons", () -> screen.reasonLayout.getVisibility() == View.VISIBLE);
        assertEquals(DEFAULTS, reasons(screen));
    }
}
