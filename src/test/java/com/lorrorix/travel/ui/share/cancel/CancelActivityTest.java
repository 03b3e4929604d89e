/*
 * Drives CancelActivity under Robolectric against the test backend. Each test logs a driver in and
 * has the driver grab a taxi, then opens the screen over the store's current driver detail. It
 * reads the reason list from the selector's adapter once the list has filled. One test picks a
 * reason and checks that the cancel reaches the backend and clears the order; the other ages the
 * cached timestamp to force a reload. The @After hook puts the backend's cancel reasons back to
 * DEFAULTS so later tests see the same list.
 */
package com.lorrorix.travel.ui.share.cancel;

import android.content.Intent;
import android.widget.ListAdapter;

import com.lorrorix.taxi.driver.R;
import com.lorrorix.travel.data.state.OrderStateStore;
import com.lorrorix.travel.ui.view.SingleSelectListView;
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

/** Canceling the current taxi with a reason (7-day cache of the cancel reasons). */
@RunWith(RobolectricTestRunner.class)
public class CancelActivityTest {

    /**
     * The list the backend serves by default, in server order; tests compare whole lists, so both
     * order and count matter.
     */
    private static final List<String> DEFAULTS = Arrays.asList("乘客联系不上", "乘客要求取消", "车辆故障");

    private long taxiId;

    @After
    public void restoreReasons() {
        // Runs after every test, including staleCacheIsReloaded, which changes the server list;
        // without it a later test would expect DEFAULTS but be served the changed list.
        backend().setReasons("cancel", "taxi_driver", 1, DEFAULTS.toArray(new String[0]));
    }

    private OrderStateStore store() {
        return app().getAppComponent().getLocationRepository();
    }

    /** The screen over the current order, with the extra TaxiFragment.startCancel puts. */
    private CancelActivity open() {
        Intent intent = new Intent(app(), CancelActivity.class);
        // Tests call this only after grabTaxi, so the store holds the grabbed order's detail when
        // it is put under the "order" extra.
        intent.putExtra("order", store().getState().getDriverDetail());
        return Robolectric.buildActivity(CancelActivity.class, intent).setup().get();
    }

    private static List<String> reasons(CancelActivity screen) {
        SingleSelectListView selector = screen.findViewById(R.id.cancel_reason_selector);
        // The list fills after setup, so this polls until the adapter has a row; an empty server
        // list would never satisfy this wait.
        await("the reasons", () -> selector.getAdapter().getCount() > 0);
        ListAdapter adapter = selector.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) names.add((String) adapter.getItem(i));
        return names;
    }

    @Test
    public void pickedReasonCancelsAndClearsOrder() {
        taxiId = grabTaxi(loginDriver("13800000721", true), "13900000721");
        CancelActivity screen = open();
        assertEquals(DEFAULTS, reasons(screen));
        SingleSelectListView selector = screen.findViewById(R.id.cancel_reason_selector);
        // Position 2 is the third default reason, the one later asserted as the "feedback" field
        // the backend recorded for the cancel.
        selector.getAdapter().getView(2, null, selector).performClick();

        screen.findViewById(R.id.cancel_ok).performClick();
        await("the screen to close", screen::isFinishing);
        assertEquals("出租车订单取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals("driver_canceled", backend().taxiStatus(taxiId));
        assertEquals("车辆故障", new com.google.gson.JsonParser().parse(backend().taxiJson(taxiId))
                .getAsJsonObject().get("feedback").getAsString());
        assertNull(store().getState().getDriverDetail());
    }

    @Test
    public void staleCacheIsReloaded() {
        taxiId = grabTaxi(loginDriver("13800000722", true), "13900000722");
        assertEquals(DEFAULTS, reasons(open()));
        backend().setReasons("cancel", "taxi_driver", 31, "家中有事");
        // The server list changed, but the cache is still fresh, so the screen keeps showing
        // DEFAULTS without asking the backend.
        assertEquals(DEFAULTS, reasons(open()));

        // Back-dates the cache stamp by 8 days (8 × 24 × 3600 × 1000 = 691,200,000 ms), past the
        // 7-day window, so the next open fetches the changed server list.
        PrefsUtils.saveLoginLong("cancel_reason_taxi_date", System.currentTimeMillis() - 8L * 24 * 3600 * 1000);
        assertEquals(Arrays.asList("家中有事"), reasons(open()));
    }
}
