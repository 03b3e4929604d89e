/*
 * Drives the React Native module named "BridgeManager" the way the JS bridge would. Each test logs
 * in a driver on the test backend, passes a JsPromise to one module method, and waits for it to
 * settle before checking the resolved value or the rejection. The tests cover reading config,
 * phone and token; refreshing a token that has already expired; rejecting when the backend has
 * revoked it; navigating to the main and login screens; and the OSS picture upload, including its
 * failure on a missing file.
 */
package com.lorrorix.travel.react;

import android.app.Application;
import android.content.Intent;

import com.alibaba.sdk.android.oss.ClientException;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.lorrorix.travel.ui.main.MainActivity;
import com.lorrorix.travel.ui.user.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static com.lorrorix.travel.TestApp.app;
import static com.lorrorix.travel.TestApp.await;
import static com.lorrorix.travel.TestApp.backend;
import static com.lorrorix.travel.TestApp.loginDriver;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The JS side's calls to "BridgeManager", made as the bridge makes them. */
@RunWith(RobolectricTestRunner.class)
public class DriverNativeModuleTest {

    /** The JS side's promise: what the module resolved or rejected it with. */
    static final class JsPromise implements Promise {
        /**
         * These fields are volatile because the module may settle the promise on another thread
         * while the test thread polls settled.
         */
        volatile Object value;
        volatile String code;
        volatile Throwable error;
        volatile boolean settled;

        @Override
        public void resolve(Object value) {
            // value is written before the volatile settled flag, so a poller that sees settled as
            // true also sees the value.
            this.value = value;
            settled = true;
        }

        @Override
        public void reject(String code, String message) {
            reject(code, message, null);
        }

        @Override
        public void reject(String code, Throwable e) {
            reject(code, null, e);
        }

        @Override
        public void reject(String code, String message, Throwable e) {
            this.code = code;
            // A rejection without a throwable still gets an Exception built from its message, so a
            // null error means the promise was resolved.
            this.error = e != null ? e : new Exception(message);
            settled = true;
        }

        /**
         * The message-only and throwable-only rejections leave code null.
         */
        @Override
        public void reject(String message) {
            reject(null, message, null);
        }

        @Override
        public void reject(Throwable e) {
            reject(null, null, e);
        }

        /**
         * Polls until a resolve or a reject has happened, then returns this so that value or error
         * can be read in the same expression.
         */
        JsPromise settle() {
            await("the promise", () -> settled);
            return this;
        }
    }

    /** The module as the bridge gets it from the app's package. */
    private static DriverNativeModule module() {
        // Takes the first module the package creates; the cast and the name check fail the test if
        // that is not a DriverNativeModule registered as BridgeManager.
        DriverNativeModule module = (DriverNativeModule) new DriverReactPackage()
                .createNativeModules(new ReactApplicationContext(app())).get(0);
        assertEquals("BridgeManager", module.getName());
        return module;
    }

    private static String storedToken() {
        // The stored token's name; the logout tests expect it to be empty once the session ends.
        return app().getAppComponent().getUserRepository().getToken().getName();
    }

    @Test
    public void readsConfigTokenAndPhone() throws Exception {
        long id = loginDriver("13800005701", true);
        DriverNativeModule module = module();

        JsPromise config = new JsPromise();
        module.getConfig(config);
        // The config resolves to a ReadableMap.
        ReadableMap map = (ReadableMap) config.settle().value;
        assertEquals("taxi", map.getString("appType"));
        // driverId matches the id the backend gave the logged-in driver.
        assertEquals(id, map.getInt("driverId"));
        assertFalse(map.getBoolean("isDebug"));
        assertEquals("production", map.getString("flavor"));

        JsPromise phone = new JsPromise();
        module.getUserPhone(phone);
        assertEquals("13800005701", phone.settle().value);

        // The JS side calls the backend with the token it gets.
        JsPromise token = new JsPromise();
        module.getToken(token);
        // A 200 from the backend's me endpoint shows it accepts the token as a bearer credential.
        Request me = new Request.Builder().url(backend().url() + "me")
                .header("Authorization", "Bearer " + token.settle().value).build();
        try (Response response = new OkHttpClient().newCall(me).execute()) {
            assertEquals(200, response.code());
        }
    }

    @Test
    public void getTokenRefreshesAnExpiredToken() {
        // Tokens that live under the app's 20 s margin are expired for it at once.
        backend().setTokenLifetime(10);
        // The lifetime is restored in finally, so a failed login does not leave later logins with
        // 10 s tokens.
        try {
            loginDriver("13800005702", true);
        } finally {
            backend().setTokenLifetime(7200);
        }
        // Read before getToken, so the refreshed token can be told apart from it.
        String expired = storedToken();

        JsPromise token = new JsPromise();
        module().getToken(token);
        // No error, a value different from the expired token, and equality with the token now
        // stored show that getToken refreshed the token and saved the new one before resolving.
        assertNull(token.settle().error);
        assertNotEquals(expired, token.value);
        assertEquals(storedToken(), token.value);
    }

    @Test
    public void getTokenRejectsWhenTheRefreshIsRefused() {
        backend().setTokenLifetime(10);
        long id;
        try {
            id = loginDriver("13800005703", true);
        } finally {
            backend().setTokenLifetime(7200);
        }
        // With its tokens revoked, the backend refuses the refresh that the expired token forces.
        backend().revokeTokens(id);

        JsPromise token = new JsPromise();
        module().getToken(token);
        // A refused refresh rejects with code "1".
        assertEquals("1", token.settle().code);
        // The refused session is closed and the login screen opens.
        await("the login screen", () -> {
            // Each poll takes one started activity off the queue, so intents started earlier are
            // skipped until the login screen comes up.
            Intent next = Shadows.shadowOf((Application) app()).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName());
        });
        // An empty stored token name marks the finished logout.
        await("the logout", () -> storedToken().isEmpty());
    }

    @Test
    public void logoutAndToMainPageOpenTheirScreens() {
        loginDriver("13800005801", true);
        DriverNativeModule module = module();

        module.toMainPage();
        // The intent is read right after the call, so toMainPage has to start the activity before
        // it returns.
        Intent main = Shadows.shadowOf((Application) app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // CLEAR_TOP brings an existing MainActivity to the front instead of stacking a new one.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        module.logout();
        await("the logout", () -> storedToken().isEmpty());
        // The login screen starts with CLEAR_TASK, so the old task's screens are gone once the
        // session ends.
        Intent login = Shadows.shadowOf((Application) app()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void uploadFilePutsTheImageToOssAndResolvesThePicture() throws Exception {
        loginDriver("13800005901", true);
        File image = File.createTempFile("photo", ".jpg");
        // The bytes are not an image; the upload sends the file's contents as they are.
        byte[] bytes = "not really a jpeg, but bytes all the same".getBytes("UTF-8");
        Files.write(image.toPath(), bytes);

        JsPromise upload = new JsPromise();
        module().uploadFile("file://" + image.getPath(), upload);
        ReadableMap picture = (ReadableMap) upload.settle().value;
        // If picture is null, the failure message shows the promise's error.
        assertNotNull(String.valueOf(upload.error), picture);
        assertTrue(picture.getInt("id") > 0);
        String origin = picture.getString("origin");
        // The thumbnail URL begins with the origin URL, so it is derived from the same object.
        assertTrue(picture.getString("thumbnail").startsWith(origin));
        // The object key is hour folders plus a uuid, and the object holds the file.
        String key = origin.substring((backend().url() + "pictures/").length());
        // The key must be four digits, then three two-digit folders, then a 36-character lowercase
        // hex-and-dash uuid.
        assertTrue(key, key.matches("\\d{4}/\\d{2}/\\d{2}/\\d{2}/[0-9a-f-]{36}"));
        // The stored object's bytes equal the file's bytes.
        assertArrayEquals(bytes, backend().object(key));
    }

    @Test
    public void uploadFileRejectsAFileThatDoesNotExist() {
        loginDriver("13800005902", true);

        JsPromise upload = new JsPromise();
        module().uploadFile("file:///data/no/such/photo.jpg", upload);
        // The OSS client finds no file to put.
        assertTrue(String.valueOf(upload.settle().error), upload.error instanceof ClientException);
        // A rejected upload resolves nothing.
        assertNull(upload.value);
    }
}
