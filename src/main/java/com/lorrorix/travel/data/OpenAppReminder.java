/*
 * Speaks a spoken reminder to open the app when the screen is off or no activity has been resumed.
 * It reads screen state from the PowerManager fetched once at construction and reads the resumed
 * count from the activity tracker on each call.
 */
package com.lorrorix.travel.data;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import com.lorrorix.taxi.driver.R;
import com.lorrorix.travel.ActivityTracker;
import com.lorrorix.travel.message.SpeechManager;

public final class OpenAppReminder {

    Context context;

    ActivityTracker config;

    PowerManager powerManager;

    SpeechManager voicePlayer;

    public OpenAppReminder(Context context, ActivityTracker config, SpeechManager voicePlayer) {
        this.context = context;
        this.config = config;
        powerManager = ((PowerManager) context.getSystemService(Context.POWER_SERVICE));
        this.voicePlayer = voicePlayer;
    }

    /**
     * Speaks the same string resource whichever condition triggers it; when the screen is on and
     * at least one activity is resumed, it does nothing.
     */
    public final void remindToOpenApp() {
        boolean screenOn;
        // isInteractive exists from API 20; older devices fall back to isScreenOn.
        if (Build.VERSION.SDK_INT >= 20) {
            screenOn = powerManager.isInteractive();
        } else {
            screenOn = powerManager.isScreenOn();
        }

        // Either condition alone is enough: a screen that is off, or a zero resumedCount.
        if (!screenOn || config.resumedCount == 0) {
            voicePlayer.speak(context.getString(R.string.voice_open_app));
        }
    }
}
