/*
 * Opens the main screen for a logged-in driver, finds its QueueFragment, and flips the taxi switch
 * twice. After each flip it waits for the backend's online flag, the switch state and the visible
 * panel to agree, then checks the listening animation and the sentence sent to
 * SpeechSynthesizer.SPOKEN.
 */
package com.lorrorix.travel.ui.main.queue;

import android.graphics.drawable.AnimationDrawable;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.tts.client.SpeechSynthesizer;
import com.lorrorix.travel.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.lorrorix.travel.MainScreen.open;
import static com.lorrorix.travel.TestApp.await;
import static com.lorrorix.travel.TestApp.backend;
import static com.lorrorix.travel.TestApp.loginDriver;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The switch on the queue page takes the driver online and offline. */
@RunWith(RobolectricTestRunner.class)
public class QueueFragmentTest {

    private static QueueFragment queue(MainActivity main) {
        // Searches the activity's fragments for the queue page and fails the test if none is
        // attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof QueueFragment) return (QueueFragment) f;
        }
        throw new AssertionError("no queue page");
    }

    /** The listening animation runs. */
    private static boolean listening(QueueFragment queue) {
        // The listen image holds an AnimationDrawable; running means the page shows the driver as
        // listening.
        return ((AnimationDrawable) queue.notifyListenImageView.getDrawable()).isRunning();
    }

    private static List<String> spokenSince(int from) {
        // Copies SPOKEN from the given index onward, so sentences spoken before this test do not
        // count.
        return new ArrayList<>(SpeechSynthesizer.SPOKEN.subList(from, SpeechSynthesizer.SPOKEN.size()));
    }

    /** The driver's finger on the switch: a touch, then the toggle. */
    private static void toggle(QueueFragment queue) {
        // A down event at (0, 0) is dispatched before the click, as a finger would press before it
        // flips the switch.
        queue.taxiSwitch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        queue.taxiSwitch.performClick();
    }

    @Test
    public void switchGoesOnlineAndOffline() {
        long id = loginDriver("13800000621", true);
        // Recorded before the screen opens, so every sentence from opening onward is searched.
        int spoken = SpeechSynthesizer.SPOKEN.size();
        QueueFragment queue = queue(open(id).get());
        assertEquals(View.VISIBLE, queue.offlinePanel.getVisibility());

        toggle(queue);
        // The backend, the switch and the listen panel change asynchronously, so all three are
        // polled together.
        await("online", () -> backend().isOnline(id) && queue.taxiSwitch.isChecked()
                && queue.listenPanel.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, queue.offlinePanel.getVisibility());
        assertTrue(listening(queue));
        // The online sentence is spoken once the driver is online.
        await("the online sentence", () -> spokenSince(spoken).contains("已上线，开始接单"));

        toggle(queue);
        // Going offline reverses each of the three conditions.
        await("offline", () -> !backend().isOnline(id) && !queue.taxiSwitch.isChecked()
                && queue.offlinePanel.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, queue.listenPanel.getVisibility());
        assertFalse(listening(queue));
        // The offline sentence is spoken after the online one; both are searched from the same
        // starting index.
        await("the offline sentence", () -> spokenSince(spoken).contains("已下线，停止接单"));
    }
}
