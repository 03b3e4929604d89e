/*
 * Each test logs in a new driver, has the backend reject that driver's tokens, then calls
 * fetchDriverDetail on the UserRepository from getPaymentRepository. The TokenStore from
 * getUserRepository is checked afterwards. With expireTokens the refresh succeeds, so the request
 * returns the driver's data under a new token name. With revokeTokens the refresh is refused, so
 * the 401 reaches the subscriber, the token name is cleared and LoginActivity is started.
 */
package com.lorrorix.travel.data.api;

import android.content.Intent;
import android.text.TextUtils;

import com.lorrorix.travel.data.model.Place;
import com.lorrorix.travel.data.state.TokenStore;
import com.lorrorix.travel.ui.user.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import retrofit2.HttpException;

import static com.lorrorix.travel.TestApp.app;
import static com.lorrorix.travel.TestApp.await;
import static com.lorrorix.travel.TestApp.backend;
import static com.lorrorix.travel.TestApp.first;
import static com.lorrorix.travel.TestApp.loginDriver;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A 401 makes the app refresh its token and send the request again; a refused refresh logs out. */
@RunWith(RobolectricTestRunner.class)
public class TokenManagerTest {

    @Test
    public void rejectedTokenIsRefreshedAndTheRequestSentAgain() {
        long id = loginDriver("13800000481", true);
        TokenStore tokens = app().getAppComponent().getUserRepository();
        // Captured before the expiry so the rotation can be shown below.
        String old = tokens.getToken().getName();
        backend().expireTokens(id);

        // first turns any error into a test failure, so reaching the next line means the resent
        // request succeeded.
        Place place = first(app().getAppComponent().getPaymentRepository().fetchDriverDetail());

        assertEquals(id, place.accountId());
        assertNotEquals(old, tokens.getToken().getName());
    }

    @Test
    public void refusedRefreshLogsOut() {
        long id = loginDriver("13800000482", true);
        TokenStore tokens = app().getAppComponent().getUserRepository();
        backend().revokeTokens(id);

        AtomicReference<Throwable> error = new AtomicReference<>();
        // Subscribed directly instead of through first, because first would rethrow the expected
        // error as an AssertionError.
        app().getAppComponent().getPaymentRepository().fetchDriverDetail().subscribe(place -> { }, error::set);
        await("the request to fail", () -> error.get() != null);

        assertEquals(401, ((HttpException) error.get()).code());
        // TextUtils.isEmpty is true for both null and an empty name, so either counts as logged
        // out.
        assertTrue(TextUtils.isEmpty(tokens.getToken().getName()));
        // Read from the application's shadow, since the logout starts the activity from the app
        // rather than from a screen.
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
