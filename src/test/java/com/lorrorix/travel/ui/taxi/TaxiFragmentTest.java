/*
 * Drives the Taxi tab of the main screen through an order's life: accepted, passenger in, bill
 * sent, paid in cash or online, cancelled, reassigned, plus navigating and calling the passenger.
 * open() logs in a driver with a vehicle, grabs a taxi and waits until the push socket is
 * connected, so status pushes from the backend reach the app. The tests act through real touch
 * events and clicks. They then check the stored order in OrderStateStore, the backend's record of
 * the taxi and the prompts collected in SpeechSynthesizer.SPOKEN.
 */
package com.lorrorix.travel.ui.taxi;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.tts.client.SpeechSynthesizer;
import com.lorrorix.taxi.driver.R;
import com.lorrorix.travel.MainScreen;
import com.lorrorix.travel.data.model.Order;
import com.lorrorix.travel.data.state.OrderStateStore;
import com.lorrorix.travel.ui.main.MainActivity;
import com.lorrorix.travel.ui.share.nav.MapListFragment;
import com.lorrorix.travel.ui.taxi.payment.TaxiPaymentActivity;
import com.lorrorix.travel.ui.view.slideconfirmbtn.SlideConfirmButton;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;
import java.util.HashMap;

import static com.lorrorix.travel.TestApp.app;
import static com.lorrorix.travel.TestApp.await;
import static com.lorrorix.travel.TestApp.backend;
import static com.lorrorix.travel.TestApp.first;
import static com.lorrorix.travel.TestApp.grabTaxi;
import static com.lorrorix.travel.TestApp.loginDriver;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The Taxi tab over the current order, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TaxiFragmentTest {

    /**
     * These three fields are set by open(), so every test calls it first.
     */
    private MainActivity main;
    private TaxiFragment taxi;
    private long taxiId;

    /** A driver holding a grabbed taxi, on the main screen with its push socket up. */
    private void open(String phone) {
        long driverId = loginDriver(phone, true);
        // The passenger phone keeps the driver's digits after the first three, for example
        // 13800000701 gives 13900000701. The phone-tail and dialing tests expect that number.
        taxiId = grabTaxi(driverId, "139" + phone.substring(3));
        // The permissions are granted before the activity is built, so its setup already finds
        // them granted.
        Shadows.shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // Clears prompts spoken in earlier tests, so awaitSpoken only matches what this test
        // caused.
        SpeechSynthesizer.SPOKEN.clear();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the socket because the later pushes from the backend (status, checkout,
        // payment, cancel) only reach a connected driver.
        await("the socket", () -> backend().isConnected(driverId));
        // If no TaxiFragment is attached, taxi stays null and every view lookup below fails.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TaxiFragment) taxi = (TaxiFragment) f;
        }
    }

    private OrderStateStore store() {
        // The store that holds the current order comes from getLocationRepository.
        return app().getAppComponent().getLocationRepository();
    }

    private Order current() {
        // The driver detail is the current order. It becomes null when the order ends, and the
        // completion, cancel and reassign tests wait on that.
        return store().getState().getDriverDetail();
    }

    private View view(int id) {
        return taxi.getView().findViewById(id);
    }

    private void click(int id) {
        MainScreen.tap(view(id));
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private String slideText() {
        // The label inside the slide button names the next step, so tests use it to tell which
        // panel is showing.
        return ((TextView) taxi.slideConfirmButton.findViewById(R.id.confirmText)).getText().toString();
    }

    /** A finger drags the button from its left edge to 70% of its width, through the activity's window. */
    private void slide() {
        SlideConfirmButton button = taxi.slideConfirmButton;
        // Before layout the width is 0, and the touch points computed below would all land on the
        // left edge.
        await("the slide button", () -> button.isShown() && button.getWidth() > 0);
        int[] at = new int[2];
        // The position is taken in window coordinates because the events go through the activity's
        // dispatchTouchEvent, not to the button directly.
        button.getLocationInWindow(at);
        float y = at[1] + button.getHeight() / 2f;
        // All events share one down time, so they form one gesture. For a button at x=0 that is
        // 500 wide, the finger goes down at 1, moves to 51, 101 and so on up to 351, and lifts at
        // 351.
        long down = SystemClock.uptimeMillis();
        touch(down, MotionEvent.ACTION_DOWN, at[0] + 1, y);
        for (int i = 1; i <= 7; i++) touch(down, MotionEvent.ACTION_MOVE, at[0] + 1 + button.getWidth() * i / 10f, y);
        touch(down, MotionEvent.ACTION_UP, at[0] + 1 + button.getWidth() * .7f, y);
        // Advances the main looper by one second of virtual time, so animations and work posted by
        // the slide's handler finish before the test checks.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void touch(long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        main.dispatchTouchEvent(event);
        // The event is recycled after dispatch and returned to the pool that obtain draws from.
        event.recycle();
    }

    private void awaitSpoken(String text) {
        await("\"" + text + "\" spoken", () -> SpeechSynthesizer.SPOKEN.contains(text));
    }

    @Test
    public void acceptedOrderShowsGotInSlideDispatchFeeAndPhoneTail() {
        open("13800000701");
        // The panel loads asynchronously, so the test waits for the first slide label before
        // reading the other views. The dispatch fee of 6, the tail 0701 and the origin come from
        // the grabbed taxi's data.
        await("the accepted panel", () -> slideText().equals("乘客已上车"));
        assertEquals(View.VISIBLE, taxi.slideConfirmButton.getVisibility());
        assertEquals(View.VISIBLE, view(R.id.bottom_action_panel).getVisibility());
        assertEquals("调度费 6 元", text(R.id.tipFeeTextView));
        assertEquals("尾号 0701", text(R.id.phone_number));
        assertEquals("西湖", text(R.id.origin_address));
    }

    @Test
    public void gotInSlideStartsTripThenArrivedSlideOpensBill() {
        open("13800000702");
        await("the accepted panel", () -> slideText().equals("乘客已上车"));
        // The first slide marks the passenger as in the car. Both the stored order and the backend
        // must then be in_progress, and the bottom action panel is hidden.
        slide();
        await("in_progress stored", () -> "in_progress".equals(current().getStatus()));
        assertEquals("in_progress", backend().taxiStatus(taxiId));
        awaitSpoken("乘客已上车，请提醒乘客系好安全带，示例约车祝您一路平安");
        await("the arrived panel", () -> slideText().equals("到达目的地"));
        assertEquals(View.GONE, view(R.id.bottom_action_panel).getVisibility());

        // The second slide opens the bill screen. Its intent is read straight after slide(), which
        // has already idled the looper.
        slide();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(TaxiPaymentActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void billSentShowsWaitingForCashAndCashSlideCompletes() {
        open("13800000703");
        slide();
        await("in_progress stored", () -> "in_progress".equals(current().getStatus()));
        // The fees are 35.5 + 2.0, so the waiting panel must show 37.5 as the total.
        HashMap<String, Object> fees = new HashMap<>();
        fees.put("taxi_fee", 35.5);
        fees.put("other_fee", 2.0);
        first(app().getAppComponent().getOrderStore().updateTaxi(taxiId, fees));
        // After the app sends the fees, the passenger's checkout on the backend is what switches
        // the tab to the waiting-for-payment panel with the cash slide.
        backend().passengerCheckout(taxiId);
        await("the waiting-for-payment panel", () -> view(R.id.notify_wait_for_pay).getVisibility() == View.VISIBLE);
        assertEquals("乘客现金支付", slideText());
        assertEquals("37.5", text(R.id.fee));
        assertEquals(View.VISIBLE, view(R.id.layout_express_fee).getVisibility());

        // The cash slide completes the order: the stored order is cleared and the backend marks
        // the taxi completed.
        slide();
        await("the order cleared", () -> current() == null);
        assertEquals("completed", backend().taxiStatus(taxiId));
        awaitSpoken("订单已完成，请提醒乘客带好随身物品");
    }

    @Test
    public void onlinePaymentShowsPaidNoticeAndCompleteButtonFinishes() {
        open("13800000704");
        slide();
        await("in_progress stored", () -> "in_progress".equals(current().getStatus()));
        // An online payment hides the slide button and shows a complete button together with the
        // paid notice.
        backend().passengerPay(taxiId, "WechatPayment");
        awaitSpoken("乘客已在线支付");
        await("the paid panel", () -> view(R.id.complete_button).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, view(R.id.notify_payment_online_paid_textview).getVisibility());
        assertEquals(View.GONE, taxi.slideConfirmButton.getVisibility());

        // Cleared so the completion prompt has to be spoken again after the click, not matched
        // from earlier speech.
        SpeechSynthesizer.SPOKEN.clear();
        click(R.id.complete_button);
        // Checked with no waiting, so the complete button must clear the stored order before the
        // click returns.
        assertNull(current());
        awaitSpoken("订单已完成，请提醒乘客带好随身物品");
    }

    @Test
    public void passengerCancelMidTripClearsOrder() {
        open("13800000705");
        slide();
        await("in_progress stored", () -> "in_progress".equals(current().getStatus()));
        backend().passengerCancel(taxiId);
        await("the order cleared", () -> current() == null);
        awaitSpoken("订单已取消");
    }

    @Test
    public void reassignByDispatchClearsOrder() {
        open("13800000706");
        // A pushed pending status for this taxi acts as a reassignment: the order is cleared. The
        // expected prompt ends in a space and is matched exactly.
        backend().pushStatus(taxiId, "pending");
        await("the order cleared", () -> current() == null);
        awaitSpoken("订单已改派 ");
    }

    @Test
    public void navigateListsMapAppsAndSendsThePlaceToThePickedOne() {
        // Registers one activity that answers ACTION_VIEW with the default category for geo: URIs,
        // so the map list has exactly one entry.
        ComponentName maps = new ComponentName("com.example.maps", "com.example.maps.NavActivity");
        ShadowPackageManager packages = Shadows.shadowOf(app().getPackageManager());
        packages.addActivityIfNotPresent(maps);
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        packages.addIntentFilterForActivity(maps, geo);
        open("13800000708");
        click(R.id.nav_origin);
        MapListFragment list = (MapListFragment) main.getSupportFragmentManager().findFragmentByTag("MapListFragment");
        ListView apps = list.getView().findViewById(R.id.map_list);
        assertEquals(1, apps.getAdapter().getCount());

        Shadows.shadowOf(apps).performItemClick(0);
        Intent nav = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(maps, nav.getComponent());
        // The URI carries the origin's coordinates twice, with the origin name as the label. It is
        // decoded because the label arrives percent-encoded.
        assertEquals("geo:30.25,120.15?q=30.25,120.15(西湖)", Uri.decode(nav.getData().toString()));
    }

    @Test
    public void callPassengerDialsTheirNumber() {
        open("13800000707");
        click(R.id.call_passenger);
        // The dial intent is read from the application's shadow, not main's, because the call is
        // started through the application context.
        Intent dial = Shadows.shadowOf(app()).getNextStartedActivity();
        assertEquals("tel:13900000707", dial.getData().toString());
    }
}
