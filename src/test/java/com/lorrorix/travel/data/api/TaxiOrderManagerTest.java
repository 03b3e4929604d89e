/*
 * Checks the new-order list held in getLocationRepository's state as the backend dispatches,
 * expires and recalls taxis. Each test logs a driver in, opens the main screen through MainScreen
 * and sets the driver online. It then dispatches and polls isNew until the list reflects the
 * change. Voice output is checked through SpeechSynthesizer's SPOKEN list and STOPS counter, and
 * vibration through Robolectric's Vibrator shadow.
 */
package com.lorrorix.travel.data.api;

import android.content.Context;
import android.os.Vibrator;

import com.baidu.tts.client.SpeechSynthesizer;
import com.lorrorix.taxi.driver.R;
import com.lorrorix.travel.data.Eventbus.NewOrderEvent;
import com.lorrorix.travel.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static com.lorrorix.travel.MainScreen.dispatch;
import static com.lorrorix.travel.MainScreen.open;
import static com.lorrorix.travel.TestApp.app;
import static com.lorrorix.travel.TestApp.await;
import static com.lorrorix.travel.TestApp.backend;
import static com.lorrorix.travel.TestApp.loginDriver;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Dispatched orders reach the new-order list; recalls and expired ones leave it. */
@RunWith(RobolectricTestRunner.class)
public class TaxiOrderManagerTest {

    /**
     * Linear scan by order id; an empty list gives false.
     */
    private static boolean isNew(long taxi) {
        List<NewOrderEvent> orders = app().getAppComponent().getLocationRepository().getState().getNewOrders();
        for (NewOrderEvent e : orders) {
            if (e.orderItem().getId() == taxi) return true;
        }
        return false;
    }

    /** An online driver with the main screen open. */
    private static ActivityController<MainActivity> online(String phone) {
        // The driver logs in and the main screen opens before the driver goes online, so every
        // later dispatch reaches a driver whose screen is already up.
        long id = loginDriver(phone, true);
        ActivityController<MainActivity> main = open(id);
        backend().setOnline(id, true);
        return main;
    }

    @Test
    public void dispatchJoinsNewOrdersAndCallsTheDriverBack() {
        ActivityController<MainActivity> main = online("13800000631");
        // Pausing puts the main screen in the background, the case in which the app calls the
        // driver back with speech and vibration.
        main.pause();
        // Only what is spoken after this count is checked, so earlier tests' speech cannot satisfy
        // the assertion.
        int spoken = SpeechSynthesizer.SPOKEN.size();
        long taxi = dispatch(30);
        await("the new order", () -> isNew(taxi));
        // The new driver has no other orders, so index 0 is this dispatch.
        assertEquals("pending", app().getAppComponent().getLocationRepository().getState().getNewOrders().get(0).orderItem().getStatus());
        assertTrue(SpeechSynthesizer.SPOKEN.subList(spoken, SpeechSynthesizer.SPOKEN.size())
                .contains(app().getString(R.string.voice_open_app)));
        Vibrator vibrator = (Vibrator) app().getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(1000L, Shadows.shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void expiredDispatchIsNotShown() {
        online("13800000632");
        // The expired order is dispatched before the live one. Waiting for the live order lets the
        // earlier dispatch be handled first, so the absence check below does not depend on timing.
        long expired = dispatch(-1);
        long live = dispatch(30);
        await("the live order", () -> isNew(live));
        assertFalse(isNew(expired));
    }

    @Test
    public void recallRemovesTheOrder() {
        online("13800000633");
        long taxi = dispatch(30);
        await("the new order", () -> isNew(taxi));
        // Both counts are taken once the order is shown, so the differences cover only what the
        // recall causes. For example, one speak with one stop for it plus one more stop gives 2 >
        // 1.
        int stops = SpeechSynthesizer.STOPS.get();
        int spoken = SpeechSynthesizer.SPOKEN.size();
        backend().recallTaxi(taxi);
        await("the recall", () -> !isNew(taxi));
        // Each speak stops the one before; a stop beyond those is the recall's.
        assertTrue(SpeechSynthesizer.STOPS.get() - stops > SpeechSynthesizer.SPOKEN.size() - spoken);
    }
}
