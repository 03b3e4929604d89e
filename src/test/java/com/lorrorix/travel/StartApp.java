package com.lorrorix.travel;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.MockWebServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (not a test: its name does not end in Test, so `mvn test` leaves it out):
 * starts the backend stand-in, lets Robolectric boot MainApp, launches the launcher activity as
 * Android does and follows the screens it opens, then prints the screen it lands on with its texts.
 * With -Dstart.phone=PHONE it first seeds that driver (with a vehicle) and logs in through the app.
 * <pre>mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.phone=13800000001]</pre>
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** How long a screen may stay without opening another before it counts as the one landed on. */
    private static final long QUIET_MILLIS = 3000;
    private static final int MAX_HOPS = 5;

    // Kept here: java.util.logging holds loggers weakly, and the level would be lost with it.
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

    @Test
    public void start() {
        SERVER_LOG.setLevel(Level.WARNING);
        System.out.println("backend stand-in: " + TestApp.backend().url());
        String phone = System.getProperty("start.phone");
        if (phone != null && !phone.isEmpty()) {
            long id = TestApp.loginDriver(phone, true);
            System.out.println("logged in: driver " + id + ", phone " + phone);
        }

        // The launcher asks the package manager for the MAIN/LAUNCHER activity of the manifest.
        MainApp app = TestApp.app();
        Intent launch = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        ActivityInfo info = launcher.activityInfo;
        launch.setClassName(info.packageName, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        ShadowApplication shadowApp = shadowOf(app);
        Activity screen = open(launch);
        for (int hop = 0; hop < MAX_HOPS; hop++) {
            Intent next = nextStarted(shadowApp);
            if (next == null) {
                break;
            }
            screen = open(next);
        }
        System.out.println("landed on: " + screen.getClass().getName());
        for (String text : texts(screen.getWindow().getDecorView(), new ArrayList<>())) {
            System.out.println("  " + text);
        }
    }

    /** Starts the activity an intent names, as Android would: created, started, resumed. */
    private static Activity open(Intent intent) {
        System.out.println("started: " + intent.getComponent().getClassName());
        try {
            @SuppressWarnings("unchecked") Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next activity the app starts while the main looper runs, or null after a quiet spell. */
    private static Intent nextStarted(ShadowApplication shadowApp) {
        long end = System.currentTimeMillis() + QUIET_MILLIS;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowApp.getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    /** The non-empty texts of the visible TextViews (Buttons included) under a view, in tree order. */
    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
        return out;
    }
}
