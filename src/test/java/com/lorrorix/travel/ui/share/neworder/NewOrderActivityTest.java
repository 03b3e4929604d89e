/*
 * Exercises NewOrderActivity, the card screen for taxis dispatched to the driver. A driver logs in
 * with the main screen open and is set online, and a taxi is dispatched. The test waits until that
 * taxi's event sits in the order store's new-order list, and only then opens the cards. Tests read
 * the first laid-out card, tap grab or reject, and check the backend, toasts, the main screen's
 * page and the sentences the speech synthesizer recorded. SPOKEN and STOPS carry over between
 * tests, so each test notes their size first and looks only at what came after.
 */
package com.lorrorix.travel.ui.share.neworder;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.baidu.tts.client.SpeechSynthesizer;
import com.lorrorix.taxi.driver.R;
import com.lorrorix.travel.ShadowAMapLocationClient;
import com.lorrorix.travel.data.Eventbus.NewOrderEvent;
import com.lorrorix.travel.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.lorrorix.travel.MainScreen.dispatch;
import static com.lorrorix.travel.MainScreen.open;
import static com.lorrorix.travel.MainScreen.tap;
import static com.lorrorix.travel.TestApp.app;
import static com.lorrorix.travel.TestApp.await;
import static com.lorrorix.travel.TestApp.backend;
import static com.lorrorix.travel.TestApp.loginDriver;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The new-order cards, grabbing and rejecting. */
@RunWith(RobolectricTestRunner.class)
public class NewOrderActivityTest {

    /**
     * Set by online and read by the tests and by page(); every test calls online, directly or
     * through offered, before using them.
     */
    private long driver;
    private MainActivity main;

    /** An online driver with the main screen open. */
    private void online(String phone) {
        driver = loginDriver(phone, true);
        main = open(driver).get();
        // The main screen is opened before the backend marks the driver online, so it is already
        // running when orders start to arrive.
        backend().setOnline(driver, true);
    }

    /** An online driver with the main screen open and the dispatched taxi among the new orders. */
    private long offered(String phone, int expiresSeconds) {
        online(phone);
        return offer(expiresSeconds);
    }

    /** A taxi dispatched to the driver, once it is among the new orders. */
    private static long offer(int expiresSeconds) {
        // dispatch returns the taxi id; the wait below matches it against each new-order event, so
        // cards() is called only once the store already holds this order.
        long taxi = dispatch(expiresSeconds);
        await("the new order", () -> {
            for (NewOrderEvent e : app().getAppComponent().getLocationRepository().getState().getNewOrders()) {
                if (e.orderItem().getId() == taxi) return true;
            }
            return false;
        });
        return taxi;
    }

    /** The page the main screen shows: 0 queue, 1 taxi. */
    private int page() {
        // Reads the ViewPager's current item rather than any visible view, so it reports the page
        // even while the card screen is on top.
        return ((ViewPager) main.findViewById(R.id.contentPanel)).getCurrentItem();
    }

    private static NewOrderActivity cards() {
        return Robolectric.buildActivity(NewOrderActivity.class).setup().get();
    }

    /** The first card, laid out as the screen shows it. */
    private static ConfirmOrderAdapter.OrderViewHolder card(NewOrderActivity screen) {
        await("a card", () -> screen.adapter.getItemCount() > 0);
        // An exact 1080×1920 measure and layout makes the RecyclerView create the holder for
        // position 0; without a layout pass, findViewHolderForAdapterPosition returns null.
        screen.orderListRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.orderListRecyclerView.layout(0, 0, 1080, 1920);
        return (ConfirmOrderAdapter.OrderViewHolder) screen.orderListRecyclerView.findViewHolderForAdapterPosition(0);
    }

    private static List<String> spokenSince(int from) {
        // Copies only the entries after index from, so sentences appended to SPOKEN later do not
        // change the returned list.
        return new ArrayList<>(SpeechSynthesizer.SPOKEN.subList(from, SpeechSynthesizer.SPOKEN.size()));
    }

    @Test
    public void cardIsSpokenAndCountsDownToItsEnd() {
        int spoken = SpeechSynthesizer.SPOKEN.size();
        online("13800000651");
        // The phone is 1 km north of the pick-up point and reports it.
        AMapLocation here = new AMapLocation("gps");
        here.setLocationType(1);
        here.setLongitude(116.427);
        here.setLatitude(39.912);
        // Delivers the fix again on each poll until the backend has a location for the driver, so
        // the card's distance is measured from this point.
        await("the location report", () -> {
            ShadowAMapLocationClient.deliver(here);
            return backend().lastLocation(driver) != null;
        });
        // A 6-second expiry keeps the countdown short enough for the test to wait out the card's
        // end.
        offer(6);
        NewOrderActivity screen = cards();
        ConfirmOrderAdapter.OrderViewHolder card = card(screen);
        assertEquals("1.0", card.taxiPickHeader.locationTextView.getText().toString());
        assertEquals("北京站", card.origin.getText().toString());
        assertEquals("首都机场", card.destination.getText().toString());
        assertEquals(View.VISIBLE, card.tipLayout.getVisibility());
        // One announcement must hold the distance, the 8-yuan dispatch fee and both place names;
        // anyMatch ignores any other sentences spoken since.
        assertTrue(spokenSince(spoken).stream().anyMatch(s -> s.startsWith("新订单!距您1.0公里") && s.contains("调度费 8 元")
                && s.contains("上车地点：北京站") && s.contains("下车地点：首都机场")));
        await("the countdown", () -> !card.confirmTaxiButton.countTextView.getText().toString().isEmpty());
        int first = Integer.parseInt(card.confirmTaxiButton.countTextView.getText().toString());
        // Waits for the number to fall below its first reading, which shows the countdown ticks
        // rather than being set once.
        await("a second to pass", () -> Integer.parseInt(card.confirmTaxiButton.countTextView.getText().toString()) < first);
        await("the card to end", screen::isFinishing);
        // When the card expires, the order is also gone from the store's new-order list.
        assertTrue(app().getAppComponent().getLocationRepository().getState().getNewOrders().isEmpty());
    }

    @Test
    public void grabTakesTheTaxiAndShowsTheTaxiPage() {
        int spoken = SpeechSynthesizer.SPOKEN.size();
        long taxi = offered("13800000652", 30);
        NewOrderActivity screen = cards();
        ConfirmOrderAdapter.OrderViewHolder card = card(screen);
        tap(card.confirmTaxiButton.pickLayout);
        await("the grab", () -> "抢单成功!".equals(card.taxiPickHeader.statusTextView.getText().toString()));
        // The backend now records this driver as the taxi's driver.
        assertEquals(Long.valueOf(driver), backend().taxiDriver(taxi));
        await("the cards to clear", screen::isFinishing);
        // Page 1 is the taxi page, so a successful grab moves the main screen off the queue.
        await("the taxi page", () -> page() == 1);
        await("the grab sentence", () -> spokenSince(spoken).contains("抢单成功,请联系乘客确认上车位置"));
    }

    @Test
    public void grabOfATakenTaxiFailsWithTheReason() {
        int spoken = SpeechSynthesizer.SPOKEN.size();
        long taxi = offered("13800000653", 30);
        // A second driver takes the taxi after the card is shown but before the tap, so the app's
        // grab reaches an order that is already taken.
        long other = backend().addDriver("13800000654", "司机0654", true);
        NewOrderActivity screen = cards();
        ConfirmOrderAdapter.OrderViewHolder card = card(screen);
        assertTrue(backend().grab(other, taxi));
        tap(card.confirmTaxiButton.pickLayout);
        await("the failure", () -> "该订单已经被接受".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(spokenSince(spoken).contains("抢单失败"));
        await("the card to go", screen::isFinishing);
        assertEquals(Long.valueOf(other), backend().taxiDriver(taxi));
        // After a failed grab the main screen stays on the queue page (0), and the taxi keeps the
        // other driver.
        assertEquals(0, page());
    }

    @Test
    public void rejectDropsTheCardAndStopsSpeech() {
        long taxi = offered("13800000655", 30);
        NewOrderActivity screen = cards();
        ConfirmOrderAdapter.OrderViewHolder card = card(screen);
        // Counts are taken after the card is shown and its announcement made, so only what the
        // reject tap causes is compared.
        int stops = SpeechSynthesizer.STOPS.get();
        int spoken = SpeechSynthesizer.SPOKEN.size();
        tap(card.reject);
        await("the card to go", screen::isFinishing);
        // The backend no longer offers this taxi to this driver.
        assertFalse(backend().isOffered(taxi, driver));
        // Each speak stops the one before; a stop beyond those is the reject's.
        assertTrue(SpeechSynthesizer.STOPS.get() - stops > SpeechSynthesizer.SPOKEN.size() - spoken);
    }
}
