/*
 * Tests the completed-taxi detail screen, opened the way a driver does it. openTrip logs a driver
 * in, creates, grabs and finishes one trip with a given payment method, and opens the history. It
 * taps the first row and builds TaxiCompletedActivity from the intent that tap started. The tests
 * check the places, the phone and date fields, the fee rows read straight from the fee adapter,
 * and which payment block shows. They also check that the service button starts a dial intent.
 */
package com.lorrorix.travel.ui.sliding.taxi.completed;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorrorix.taxi.driver.R;
import com.lorrorix.travel.ui.sliding.taxi.TaxiOrderActivity;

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

/** A completed taxi's detail, opened from the order history. */
@RunWith(RobolectricTestRunner.class)
public class TaxiCompletedActivityTest {

    /** The driver's one completed trip, opened by tapping its row in the history. */
    private static TaxiCompletedActivity openTrip(String phone, String method) {
        long id = loginDriver(phone, true);
        // This is the only trip for a fresh driver, so it is row 0 in the history; its last
        // argument, 5, matches the 5元 in the third fee row checked below.
        long taxi = backend().createTaxi("西单", "116.37,39.91", "国贸", "116.46,39.91", "13900002222", 5);
        backend().grab(id, taxi);
        // Fare 30 and other 2.5; the method string decides whether the online or the cash block
        // shows.
        backend().finishTrip(taxi, 30, 2.5, method);
        TaxiOrderActivity orders = Robolectric.buildActivity(TaxiOrderActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.order_list);
        await("the history", () -> list.getAdapter().getItemCount() >= 1);
        // Lets the list lay out so the holder for position 0 exists before it is clicked.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = Shadows.shadowOf(orders).getNextStartedActivity();
        return Robolectric.buildActivity(TaxiCompletedActivity.class, detail).setup().get();
    }

    /** The text of a view in a fee row, as TaxiFeeAdapter binds it. */
    private static String text(TaxiFeeLinearLayout fees, int position, int id) {
        RecyclerView.Adapter adapter = fees.feeDetailList.getAdapter();
        // Creates and binds a fresh holder for the row's view type instead of laying the list out,
        // so any position can be read directly.
        RecyclerView.ViewHolder row = adapter.createViewHolder(fees.feeDetailList, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void onlinePaidTripShowsPlacesAndFeeRowsAndCallsService() {
        TaxiCompletedActivity detail = openTrip("13800000811", "WechatPayment");
        assertEquals("13900002222", detail.phoneNumber.getText().toString());
        assertEquals("西单", detail.originAddress.getText().toString());
        assertEquals("国贸", detail.destinationAddress.getText().toString());
        // 16 characters; only the length is checked, not the date itself.
        assertEquals(16, detail.orderDate.getText().length());
        assertEquals(View.GONE, detail.callPassenger.getVisibility());

        TaxiFeeLinearLayout fees = detail.taxiFeeLinearLayout;
        assertEquals(View.VISIBLE, fees.onlinePayLayout.getVisibility());
        assertEquals(View.GONE, fees.cashPayLayout.getVisibility());
        // Total 32.5 = fare 30 + other 2.5; the 5 dispatch fee is listed as its own row but left
        // out of this total.
        assertEquals("32.5", fees.totalFeeTextView.getText().toString());
        assertEquals(3, fees.feeDetailList.getAdapter().getItemCount());
        assertEquals("车费", text(fees, 0, R.id.infoTextView));
        assertEquals("30.0元", text(fees, 0, R.id.numberTextView));
        assertEquals("其他", text(fees, 1, R.id.infoTextView));
        assertEquals("2.5元", text(fees, 1, R.id.numberTextView));
        assertEquals("调度费", text(fees, 2, R.id.infoTextView));
        assertEquals("5元", text(fees, 2, R.id.numberTextView));

        detail.findViewById(R.id.call_service).performClick();
        // Lets the click debouncer enable clicks again.
        ShadowLooper.idleMainLooper();
        Intent dial = Shadows.shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the service number as a tel: URI and only opens the dialer.
        assertEquals("tel:01012345678", dial.getDataString());
    }

    @Test
    public void cashTripShowsTheCashBlock() {
        TaxiFeeLinearLayout fees = openTrip("13800000812", "Cash").taxiFeeLinearLayout;
        assertEquals(View.VISIBLE, fees.cashPayLayout.getVisibility());
        assertEquals(View.GONE, fees.onlinePayLayout.getVisibility());
    }
}
