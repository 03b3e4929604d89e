/*
 * Plants a Timber tree that records every log message, has the speech manager from the app
 * component's getNetworkMonitor speak one sentence, and checks that the sentence is last in
 * SpeechSynthesizer.SPOKEN and that the finish callback was logged.
 */
package com.lorrorix.travel.message;

import com.baidu.tts.client.SpeechSynthesizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import timber.log.Timber;

import static com.lorrorix.travel.TestApp.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app's SpeechManager speaks through Baidu's synthesizer and hears its callbacks. */
@RunWith(RobolectricTestRunner.class)
public class SpeechManagerTest {

    @Test
    public void speakReachesTheSynthesizerAndItsListener() {
        List<String> logged = new CopyOnWriteArrayList<>();
        // Collects only the message text; priority, tag and throwable are ignored.
        Timber.Tree tree = new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                logged.add(message);
            }
        };
        Timber.plant(tree);
        try {
            SpeechManager speech = app().getAppComponent().getNetworkMonitor();
            speech.speak("抢单成功,请联系乘客确认上车位置");
            // SPOKEN keeps growing across calls, so only its last entry is checked.
            List<String> spoken = SpeechSynthesizer.SPOKEN;
            assertEquals("抢单成功,请联系乘客确认上车位置", spoken.get(spoken.size() - 1));
            // The logged line shows that the synthesizer's finish callback reached the manager's
            // listener.
            assertTrue(logged.stream().anyMatch(m -> m.startsWith("str = onSpeechFinish")));
        } finally {
            // Uprooted in finally, so the tree stops capturing even when an assertion fails.
            Timber.uproot(tree);
        }
    }
}
