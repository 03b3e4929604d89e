package com.lorrorix.travel;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.lorrorix.travel.ui.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;

import static com.lorrorix.travel.TestApp.app;
import static com.lorrorix.travel.TestApp.await;
import static com.lorrorix.travel.TestApp.backend;

/** What the main-screen and new-order tests share: the permissions, the main screen, a dispatch. */
public final class MainScreen {

    private MainScreen() {
    }

    /** The user allows everything MainActivity asks for. */
    public static void grantAll() {
        Shadows.shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /** MainActivity of the logged-in driver, once its socket has passed the hello and asked for messages. */
    public static ActivityController<MainActivity> open(long driverId) {
        grantAll();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        await("the socket", () -> !backend().framesFrom(driverId).isEmpty());
        return main;
    }

    /** A passenger's taxi (dispatch fee 8) offered to the online drivers for the given seconds. */
    public static long dispatch(int expiresSeconds) {
        long taxi = backend().createTaxi("北京站", "116.427,39.903", "首都机场", "116.603,40.080", "13900000001", 8);
        backend().dispatchTaxi(taxi, expiresSeconds);
        return taxi;
    }

    /**
     * A user's tap. Taps are at least a frame apart, so ButterKnife's one-tap-per-frame guard is
     * open again (a test's looper does not carry its re-enable over to the next test).
     */
    public static void tap(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The activities started so far in this test that started() has not handed out yet. */
    private static final List<Intent> seen = new ArrayList<>();
    private static Object seenApp;

    /** The first activity started (by anyone) for the class that was not handed out before. */
    public static Intent started(Class<?> activity) {
        if (seenApp != app()) {
            seen.clear();
            seenApp = app();
        }
        Intent[] found = new Intent[1];
        await(activity.getSimpleName() + " to start", () -> {
            Intent next;
            while ((next = Shadows.shadowOf(app()).getNextStartedActivity()) != null) {
                seen.add(next);
            }
            for (Intent intent : seen) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(activity.getName())) {
                    found[0] = intent;
                    seen.remove(intent);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
