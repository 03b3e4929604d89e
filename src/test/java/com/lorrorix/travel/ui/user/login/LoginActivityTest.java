/*
 * Checks the login screen: the get-code button's countdown, enabling rules for the two fields,
 * logging in and routing by the driver's vehicle, error toasts, and the service-call and agreement
 * links. The countdown test swaps the computation scheduler for a TestScheduler so virtual time
 * drives it, and resetScheduler puts the default back after every test. Results are read from
 * button states, toasts, the started activity and the backend's records.
 */
package com.lorrorix.travel.ui.user.login;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrorix.taxi.driver.R;
import com.lorrorix.travel.react.ReactEntryActivity;
import com.lorrorix.travel.ui.main.MainActivity;
import com.lorrorix.travel.ui.sliding.setting.AgreementActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static com.lorrorix.travel.TestApp.app;
import static com.lorrorix.travel.TestApp.await;
import static com.lorrorix.travel.TestApp.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Requesting a code, logging in, the links of the login screen, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity login;

    @After
    public void resetScheduler() {
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    private LoginActivity open() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        return login;
    }

    private EditText phone() {
        return login.findViewById(R.id.phoneEditText);
    }

    private EditText code() {
        return login.findViewById(R.id.verifyEditText);
    }

    private TextView getCode() {
        return login.findViewById(R.id.getCodeButton);
    }

    private Button loginButton() {
        return login.findViewById(R.id.loginButton);
    }

    /**
     * Polls like route() in the splash test, because the next screen starts only after the
     * asynchronous login finishes.
     */
    private String nextActivity() {
        Intent[] next = new Intent[1];
        await("the next screen", () -> (next[0] = Shadows.shadowOf(login).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    private void awaitToast(String text) {
        try {
            await("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            assertEquals(text, ShadowToast.getTextOfLatestToast());
        }
    }

    private void logInWith(String phone, String code) {
        open();
        phone().setText(phone);
        code().setText(code);
        // Both fields must pass their checks, or the button stays disabled and the click does
        // nothing.
        assertTrue(loginButton().isEnabled());
        loginButton().performClick();
        // The progress HUD must show as soon as the button is clicked, before the response
        // arrives.
        Dialog hud = ShadowDialog.getLatestDialog();
        assertNotNull("progress HUD", hud);
        assertTrue(hud.isShowing());
    }

    @Test
    public void requestCodeSendsItAndCountsDown() {
        // The countdown's interval runs on the computation scheduler: a virtual clock stands in.
        TestScheduler clock = new TestScheduler();
        // Every request for the computation scheduler gets the same virtual clock, so time only
        // moves when the test advances it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        String phone = "13800000501";
        backend().addDriver(phone, "司机0501", true);
        open();
        assertFalse(getCode().isEnabled());
        phone().setText(phone);
        assertTrue(getCode().isEnabled());

        getCode().performClick();
        awaitToast("验证码已发送到你的手机，请注意查收");
        String sent = backend().lastCode(phone);
        assertNotNull(sent);
        // After the code is sent, focus moves to the code field.
        assertTrue(code().hasFocus());
        // The first tick is due at time zero and shows 30'. After 29 more seconds the label reads
        // 1', and at 30 seconds it returns to the plain label and the button is enabled again.
        clock.triggerActions();
        ShadowLooper.idleMainLooper();
        assertEquals("重新获取30'", getCode().getText().toString());
        assertFalse(getCode().isEnabled());

        // A second tap while counting sends nothing.
        getCode().performClick();
        // Checked against the code that was sent: a tap during the countdown must not issue a new
        // code.
        assertEquals(sent, backend().lastCode(phone));

        clock.advanceTimeBy(29, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertEquals("重新获取1'", getCode().getText().toString());
        assertFalse(getCode().isEnabled());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertEquals("重新获取", getCode().getText().toString());
        assertTrue(getCode().isEnabled());
    }

    @Test
    public void buttonsFollowPhoneAndCodeChecks() {
        open();
        // The phone must be 11 digits: 10 digits, or 10 digits plus a letter, fail. The code must
        // be 6 characters. Login needs both, so shortening the phone disables it again.
        phone().setText("1380000050");
        assertFalse(getCode().isEnabled());
        phone().setText("1380000050a");
        assertFalse(getCode().isEnabled());
        phone().setText("13800000502");
        assertTrue(getCode().isEnabled());

        code().setText("12345");
        assertFalse(loginButton().isEnabled());
        code().setText("123456");
        assertTrue(loginButton().isEnabled());
        phone().setText("1380000050");
        assertFalse(loginButton().isEnabled());
    }

    @Test
    public void rightCodeStoresSessionAndOpensMain() {
        String phone = "13800000503";
        backend().addDriver(phone, "司机0503", true);
        logInWith(phone, backend().issueCode(phone));
        assertEquals(MainActivity.class.getName(), nextActivity());
        assertTrue(app().getAppComponent().getPaymentRepository().isLoggedIn());
        // The stored user id must match the driver id the backend holds for this phone.
        assertEquals((long) backend().driverIdByPhone(phone), app().getAppComponent().getSettings().getUserData().getId());
        assertTrue(login.isFinishing());
    }

    @Test
    public void driverWithoutVehicleGoesToOnboarding() {
        String phone = "13800000504";
        backend().addDriver(phone, "司机0504", false);
        logInWith(phone, backend().issueCode(phone));
        assertEquals(ReactEntryActivity.class.getName(), nextActivity());
        // The HUD is dismissed when the login routes to onboarding.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void wrongCodeShowsCodeError() {
        String phone = "13800000505";
        backend().addDriver(phone, "司机0505", true);
        String right = backend().issueCode(phone);
        // Picks a code that cannot match the issued one.
        logInWith(phone, right.equals("000000") ? "111111" : "000000");
        awaitToast("验证码错误");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(app().getAppComponent().getPaymentRepository().isLoggedIn());
        // After a wrong code the login button stays enabled, so the driver can try again.
        assertTrue(loginButton().isEnabled());
    }

    @Test
    public void otherErrorsGoThroughErrorHandler() {
        // The stand-in refuses a code for a phone that is no driver (422 not_found).
        open();
        phone().setText("13800000506");
        String label = getCode().getText().toString();
        getCode().performClick();
        awaitToast("该手机号尚未注册为司机");
        // When sending fails, the countdown does not start: the label is unchanged and the button
        // stays enabled.
        assertEquals(label, getCode().getText().toString());
        assertTrue(getCode().isEnabled());
    }

    @Test
    public void serviceCallDialsAndAgreementOpens() {
        open();
        login.findViewById(R.id.service_call).performClick();
        // The dial intent is started through the application context, so it is read from the
        // application's shadow.
        Intent dial = Shadows.shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + login.getString(R.string.customer_service_tel), dial.getDataString());

        // Drains posted main-thread work before the agreement link is clicked.
        ShadowLooper.idleMainLooper();
        login.findViewById(R.id.click_agreement_textview).performClick();
        assertEquals(AgreementActivity.class.getName(), nextActivity());
    }
}
