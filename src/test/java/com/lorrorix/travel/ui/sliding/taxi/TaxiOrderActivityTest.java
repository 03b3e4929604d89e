/*
 * Tests the driver's completed-taxi history in TaxiOrderActivity against the test backend.
 * completeTrips creates, grabs and finishes n cash trips oldest first, and the list then shows
 * them newest first. One test reaches the screen from the main drawer and scrolls through two
 * pages until the footer reports no more data. The others cover the empty view for a driver with
 * no trips and the failure view with its retry, while the backend is taken down. origin reads a
 * row's origin text after letting the main looper lay the list out.
 */
package com.lorrorix.travel.ui.sliding.taxi;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorrorix.taxi.driver.R;
import com.lorrorix.travel.ui.main.MainActivity;
import com.lorrorix.travel.ui.view.loadmore.LoadMoreView;
import com.lorrorix.travel.ui.view.uploadview.HeaderFooterAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.lorrorix.travel.TestApp.app;
import static com.lorrorix.travel.TestApp.await;
import static com.lorrorix.travel.TestApp.backend;
import static com.lorrorix.travel.TestApp.loginDriver;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The driver's completed taxis, page by page. */
@RunWith(RobolectricTestRunner.class)
public class TaxiOrderActivityTest {

    /** n trips of the driver, paid in cash, through the stand-in; the oldest first. */
    static void completeTrips(long driverId, int n) {
        for (int i = 1; i <= n; i++) {
            // Trip i gets origin 起点i, destination 终点i and phone "1390000" + (1000 + i), so trip 12
            // gets 13900001012; every trip has its own row text.
            long taxi = backend().createTaxi("起点" + i, "116.40,39.90", "终点" + i, "116.45,39.95", "1390000" + (1000 + i), 5);
            backend().grab(driverId, taxi);
            // Fare 20 + i, so trip 1 pays 21 and trip 12 pays 32, paid in cash.
            backend().finishTrip(taxi, 20 + i, 0, "Cash");
        }
    }

    private static TaxiOrderActivity open() {
        return Robolectric.buildActivity(TaxiOrderActivity.class).setup().get();
    }

    private static String origin(RecyclerView list, int position) {
        // A frame lays the list out.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull(row);
        return ((TextView) row.itemView.findViewById(R.id.origin)).getText().toString();
    }

    @Test
    public void drawerOpensHistoryThatLoadsMoreOnScrollUntilTheLastPage() {
        long id = loginDriver("13800000801", true);
        completeTrips(id, 12);
        // Grants the same permission set as the wallet test before MainActivity is built.
        Shadows.shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.my_express).performClick();
        // The drawer item only starts an activity; the started intent is reused to build
        // TaxiOrderActivity as the app would.
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(TaxiOrderActivity.class.getName(), next.getComponent().getClassName());

        TaxiOrderActivity orders = Robolectric.buildActivity(TaxiOrderActivity.class, next).setup().get();
        RecyclerView list = orders.orderListRefreshView;
        HeaderFooterAdapter adapter = (HeaderFooterAdapter) list.getAdapter();
        // The first page holds 10 of the 12 trips, newest first, so row 0 is trip 12.
        await("the first page", () -> adapter.getItemCount() == 10);
        assertEquals("起点12", origin(list, 0));

        list.scrollToPosition(9);
        // Scrolling to the last row loads the rest: 10 + 2 remaining trips + 1 footer row = 13.
        await("the second page and the footer", () -> adapter.getItemCount() == 13);
        list.scrollToPosition(12);
        // Row 11 is the oldest trip; row 12 is the footer.
        assertEquals("起点1", origin(list, 11));
        LoadMoreView footer = (LoadMoreView) adapter.getFooterView();
        // The footer hides its progress bar once the last page has come back.
        await("the end of the history", () -> footer.progressBar.getVisibility() == View.GONE);
        assertEquals(orders.getString(R.string.no_more_data), footer.contentView.getText().toString());
        // Reaching the end loads nothing more, so the count stays at 13.
        assertEquals(13, adapter.getItemCount());
    }

    @Test
    public void noCompletedTaxiShowsTheEmptyView() {
        loginDriver("13800000802", true);
        TaxiOrderActivity orders = open();
        await("the empty view", () -> orders.noTravelView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, orders.orderListRefreshView.getVisibility());
    }

    @Test
    public void failedPageShowsTheRetryIconWhichReloads() {
        long id = loginDriver("13800000803", true);
        completeTrips(id, 2);
        TaxiOrderActivity orders;
        // The finally block brings the backend back even if the wait fails, so it is not left down
        // for later tests.
        backend().setDown(true);
        try {
            orders = open();
            await("the failure view", () -> orders.loadFailView.getVisibility() == View.VISIBLE);
        } finally {
            backend().setDown(false);
        }
        assertEquals(View.GONE, orders.orderListRefreshView.getVisibility());

        orders.findViewById(R.id.load_fail_icon).performClick();
        // The adapter may count a footer row besides the two trips, so the check is for at least
        // 2.
        await("the reloaded list", () -> orders.orderListRefreshView.getAdapter().getItemCount() >= 2);
        assertEquals(View.GONE, orders.loadFailView.getVisibility());
        assertEquals(View.VISIBLE, orders.orderListRefreshView.getVisibility());
    }
}
