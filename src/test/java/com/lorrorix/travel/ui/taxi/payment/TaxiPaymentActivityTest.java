/*
 * Checks the bill screen, where the driver types the taxi fee and other charges and sends them for
 * a trip in progress. open() logs a driver in, grabs a taxi and starts the trip through the app's
 * own order store. It waits until in_progress is stored, so the screen is built over a running
 * trip. Typing goes character by character so the fields' input filters apply. Results are checked
 * on the button state, on the backend's JSON for the taxi and on the stored order.
 */
package com.lorrorix.travel.ui.taxi.payment;

import android.view.View;
import android.widget.EditText;

import com.baidu.tts.client.SpeechSynthesizer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorrorix.travel.data.model.Order;
import com.lorrorix.travel.data.state.OrderStateStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static com.lorrorix.travel.TestApp.app;
import static com.lorrorix.travel.TestApp.await;
import static com.lorrorix.travel.TestApp.backend;
import static com.lorrorix.travel.TestApp.first;
import static com.lorrorix.travel.TestApp.grabTaxi;
import static com.lorrorix.travel.TestApp.loginDriver;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The driver types the fees and sends the bill of the trip in progress. */
@RunWith(RobolectricTestRunner.class)
public class TaxiPaymentActivityTest {

    private long taxiId;

    private OrderStateStore store() {
        return app().getAppComponent().getLocationRepository();
    }

    /** The bill screen over a taxi whose passenger got in (the app's own start call). */
    private TaxiPaymentActivity open(String phone) {
        // The passenger phone is derived as in the other taxi tests: "139" plus the driver phone
        // after its first three digits.
        taxiId = grabTaxi(loginDriver(phone, true), "139" + phone.substring(3));
        first(app().getAppComponent().getOrderStore().startTaxi(taxiId));
        // The screen is built only after the stored status is in_progress, because it reads the
        // current order during setup.
        await("in_progress stored", () -> "in_progress".equals(store().getState().getDriverDetail().getStatus()));
        return Robolectric.buildActivity(TaxiPaymentActivity.class).setup().get();
    }

    /** Key by key, so each character goes through the field's DecimalInputFilter. */
    private static void type(EditText field, String keys) {
        // Each character is inserted at the cursor, so a filter that rejects it leaves the text
        // unchanged. Idling afterwards runs any work the text watchers posted.
        for (char c : keys.toCharArray()) field.getText().insert(field.getSelectionEnd(), String.valueOf(c));
        ShadowLooper.idleMainLooper();
    }

    /** The keyboard's delete key: the character before the cursor goes. */
    private static void backspace(EditText field) {
        int end = field.getSelectionEnd();
        // Needs a cursor after at least one character: on an empty field end - 1 is -1 and the
        // delete fails.
        field.getText().delete(end - 1, end);
    }

    private JsonObject backendTaxi() {
        return new JsonParser().parse(backend().taxiJson(taxiId)).getAsJsonObject();
    }

    @Test
    public void typedFeesAreBilledAndScreenCloses() {
        TaxiPaymentActivity screen = open("13800000731");
        assertEquals(View.VISIBLE, screen.tipLayout.getVisibility());
        assertEquals("6", screen.tipFeeTextView.getText().toString());
        // The field keeps one decimal place, so the last 5 of "35.55" is rejected and "35.5"
        // remains. A backspace gives "35.", and typing 5 gives "35.5" again.
        type(screen.taxiFeeEditText, "35.55");
        type(screen.othersChargeEt, "2");
        assertEquals("35.5", screen.taxiFeeEditText.getText().toString());
        backspace(screen.taxiFeeEditText);
        assertEquals("35.", screen.taxiFeeEditText.getText().toString());
        type(screen.taxiFeeEditText, "5");
        assertTrue(screen.sendPaymentBtn.isEnabled());

        screen.sendPaymentBtn.performClick();
        await("the screen to close", screen::isFinishing);
        assertEquals(35.5, backendTaxi().get("taxi_fee").getAsDouble(), 0);
        assertEquals(2.0, backendTaxi().get("other_fee").getAsDouble(), 0);
        // The payment's fee is the sum of the two fields, 35.5 + 2.0 = 37.5.
        assertEquals(37.5, backendTaxi().getAsJsonArray("payments").get(0).getAsJsonObject().get("fee").getAsDouble(), 0);
        Order stored = store().getState().getDriverDetail();
        // The stored order must still have exactly one leg after the bill is sent.
        assertEquals(1, stored.getLegs().size());
        await("the sent prompt", () -> SpeechSynthesizer.SPOKEN.contains("账单已发送，请等待乘客付款"));
    }

    @Test
    public void billWithoutTaxiFeeCannotBeSent() {
        TaxiPaymentActivity screen = open("13800000732");
        // The send button stays disabled without a positive taxi fee: other charges of 20 alone do
        // not enable it, and neither does "0.", which is zero.
        assertFalse(screen.sendPaymentBtn.isEnabled());
        type(screen.othersChargeEt, "20");
        assertFalse(screen.sendPaymentBtn.isEnabled());
        type(screen.taxiFeeEditText, "0.");
        assertFalse(screen.sendPaymentBtn.isEnabled());

        // performClick calls the listener even when the view is disabled. The test therefore
        // checks that the send handler itself refuses: the screen stays open, no payment is
        // recorded and the other fee stays 0.
        screen.sendPaymentBtn.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(screen.isFinishing());
        assertEquals(0, backendTaxi().getAsJsonArray("payments").size());
        assertEquals(0.0, backendTaxi().get("other_fee").getAsDouble(), 0);

        // "0." followed by 5 becomes 0.5, a positive fee, which enables sending.
        type(screen.taxiFeeEditText, "5");
        assertTrue(screen.sendPaymentBtn.isEnabled());
    }
}
