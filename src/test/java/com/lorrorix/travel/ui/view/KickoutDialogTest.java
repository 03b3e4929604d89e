/*
 * Drives the kick-out flow under Robolectric against the in-memory backend reached through
 * TestApp. connectedDriver logs a driver in and waits until the backend holds its socket. open
 * builds real activities and records their controllers. logInElsewhere, or raw KICK_REQUEST frames
 * sent by the backend, makes the app react. kickoutDialogs reduces Robolectric's global list of
 * shown dialogs to those whose base context is one of this test's activities. close destroys the
 * screens, disconnects the app's socket and then closes the second device's socket.
 */
package com.lorrorix.travel.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.widget.TextView;

import com.lorrorix.taxi.driver.R;
import com.lorrorix.travel.data.socket.DeviceIdentity;
import com.lorrorix.travel.ui.sliding.guide.GuideActivity;
import com.lorrorix.travel.ui.sliding.setting.AgreementActivity;
import com.lorrorix.travel.ui.user.login.LoginActivity;
import com.lorrorix.travel.util.PrefsUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;
import pb.Msgs;

import static com.lorrorix.travel.MainScreen.started;
import static com.lorrorix.travel.TestApp.app;
import static com.lorrorix.travel.TestApp.await;
import static com.lorrorix.travel.TestApp.backend;
import static com.lorrorix.travel.TestApp.loginDriver;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The same driver logs in on another device; every open screen logs out and shows the kick-out dialog. */
@RunWith(RobolectricTestRunner.class)
public class KickoutDialogTest {

    /**
     * One client serves both the token POST and the second device's websocket.
     */
    private final OkHttpClient http = new OkHttpClient();
    /**
     * Set only by logInElsewhere, so it is null in tests that never log in elsewhere, and close
     * checks for that.
     */
    private WebSocket otherDevice;

    @After
    public void close() {
        // The list is never cleared, but JUnit makes a new instance for each test, so it only ever
        // holds the current test's screens.
        screens.forEach(ActivityController::destroy);
        app().getAppComponent().getSocketClient().disconnect();
        // 1000 is the websocket normal-closure code; OkHttp accepts a null reason.
        if (otherDevice != null) otherDevice.close(1000, null);
    }

    /** The app's socket of a newly logged-in driver, past the hello. */
    private long connectedDriver(String phone) {
        long id = loginDriver(phone, true);
        app().getAppComponent().getSocketClient().connect();
        // connect returns before the handshake ends, so this polls until the backend has stored a
        // socket for the driver, which happens only after the hello exchange.
        await("the app's socket", () -> backend().isConnected(id));
        return id;
    }

    /** Another phone logs the driver in over REST and says hello on its own socket. */
    private void logInElsewhere(String phone, String deviceId, String deviceDesc) throws Exception {
        // Takes a login code straight from the backend rather than through an SMS request; it
        // would be null for a phone with no seeded driver.
        String code = backend().issueCode(phone);
        Request token = new Request.Builder().url(backend().url() + "oauth/token")
                .post(new FormBody.Builder().add("grant_type", "password").add("phone_number", phone)
                        .add("verification_code", code).build()).build();
        String accessToken;
        // try-with-resources closes the response after its single body read, since string()
        // consumes the body.
        try (Response response = http.newCall(token).execute()) {
            accessToken = new com.google.gson.JsonParser().parse(response.body().string())
                    .getAsJsonObject().get("access_token").getAsString();
        }
        // deviceDesc is the text later expected in every kick-out dialog; deviceId differs from
        // this phone's, so the app does not ignore the kick.
        Msgs.Hello2Server hello = Msgs.Hello2Server.newBuilder().setAccessToken(accessToken)
                .setDeviceId(deviceId).setDeviceDesc(deviceDesc).setSessionId("other-session")
                .setOS("iOS").setAppBundleId("com.lorrorix.taxi.driver").setAppVersion("1.2.2").build();
        // newWebSocket returns at once and the hello goes out only in onOpen, after the handshake,
        // so callers must poll for its effects.
        otherDevice = http.newWebSocket(new Request.Builder().url(backend().wsUrl()).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                webSocket.send(ByteString.of(hello.toByteArray()));
            }
        });
    }

    /**
     * Controllers from open, in opening order; kickoutDialogs matches dialogs against them and
     * close destroys them.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    private void open(Class<? extends Activity> screen) {
        // setup() takes the activity through create, start and resume, so a dialog it shows on
        // start is already up when this returns.
        screens.add(Robolectric.buildActivity(screen).setup());
    }

    /** The kick-out dialogs shown on this test's screens (earlier tests' screens stay registered too). */
    private List<KickoutDialog> kickoutDialogs() {
        // Shown dialogs from earlier tests stay in the list, so a dialog counts only if its
        // context wraps one of this test's activities; the list keeps the order dialogs were shown
        // in.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof KickoutDialog
                && screens.stream().anyMatch(s -> s.get() == ((ContextWrapper) d.getContext()).getBaseContext()))
                .map(d -> (KickoutDialog) d).collect(Collectors.toList());
    }

    private static String text(Dialog dialog) {
        // The cast assumes the dialog layout holds device_textview as a TextView; a missing view
        // would throw here.
        return ((TextView) dialog.findViewById(R.id.device_textview)).getText().toString();
    }

    @Test
    public void loginElsewhereKicksEveryOpenScreenOut() throws Exception {
        String phone = "13800000521";
        connectedDriver(phone);
        open(GuideActivity.class);
        open(AgreementActivity.class);

        logInElsewhere(phone, "other-device-0521", "iPhone 15");
        // The kick arrives asynchronously over both sockets, so this polls until exactly two of
        // this test's screens show the dialog.
        await("a kick-out dialog on both screens", () -> kickoutDialogs().size() == 2);
        for (KickoutDialog dialog : kickoutDialogs()) {
            assertTrue(dialog.isShowing());
            // The expected text embeds "iPhone 15", the description sent in logInElsewhere's
            // hello.
            assertEquals("您的账号已在iPhone 15上登录,请重新登录!", text(dialog));
        }
        // Being kicked also logs the app out locally and sets the "kickout" preference that later
        // screens read.
        assertFalse(app().getAppComponent().getPaymentRepository().isLoggedIn());
        assertTrue(PrefsUtils.getBoolean("kickout"));

        // The login screen shows the dialog again while the flag is set.
        open(LoginActivity.class);
        // A new LoginActivity shows its own dialog while the flag is set; setup() runs
        // synchronously, so the third dialog needs no await.
        assertEquals(3, kickoutDialogs().size());
        KickoutDialog again = kickoutDialogs().get(2);
        assertEquals("您的账号已在iPhone 15上登录,请重新登录!", text(again));

        KickoutDialog onGuide = kickoutDialogs().get(0);
        // Clicking the button must dismiss the dialog and start the login screen.
        onGuide.findViewById(R.id.goto_login_button).performClick();
        assertFalse(onGuide.isShowing());
        Intent login = started(LoginActivity.class);
        // CLEAR_TASK must be set so that the login screen replaces the whole back stack.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Runs pending main-thread work, so anything that clears the flag after the click has run
        // before the check.
        ShadowLooper.idleMainLooper();
        assertFalse(PrefsUtils.getBoolean("kickout"));
        open(LoginActivity.class);
        // With the flag cleared, another LoginActivity shows no dialog, so the count stays at
        // three.
        assertEquals(3, kickoutDialogs().size());
    }

    @Test
    public void kickNamingThisDeviceIsIgnored() {
        long id = connectedDriver("13800000522");
        open(GuideActivity.class);
        // The first kick names this phone's own device id and must be ignored; the second names
        // another device.
        backend().sendFrame(id, kickFrame(DeviceIdentity.getDeviceId().toString(), "本机"));
        backend().sendFrame(id, kickFrame("other-device-0522", "另一台手机"));
        await("the kick-out dialog", () -> !kickoutDialogs().isEmpty());
        // Draining the main looper gives any late dialog from the first frame a chance to appear
        // before the count is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(1, kickoutDialogs().size());
        // The text carries the second frame's description, which shows the dialog came from the
        // kick naming another device.
        assertEquals("您的账号已在另一台手机上登录,请重新登录!", text(kickoutDialogs().get(0)));
    }

    private static byte[] kickFrame(String deviceId, String deviceDesc) {
        byte[] body = Msgs.KickRequest.newBuilder().setReason(Msgs.KickRequest.Reason.GO_ONLINE_AT_OTHER_DEVICE)
                .setDeviceId(deviceId).setDeviceDescription(deviceDesc).build().toByteArray();
        // Same framing the backend's push uses: one leading byte holding the MessageId number,
        // then the protobuf body.
        byte[] frame = new byte[body.length + 1];
        // A single byte holds the id, so this framing only carries MessageId numbers from 0 to
        // 255.
        frame[0] = (byte) Msgs.MessageId.KICK_REQUEST.getNumber();
        System.arraycopy(body, 0, frame, 1, body.length);
        return frame;
    }
}
