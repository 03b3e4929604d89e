package com.lorrorix.travel.ui.main;

import android.content.DialogInterface;

/**
 * The button index is ignored, so any button given this listener calls openAppSettingsForStorage.
 */
final class MainDialogCancelListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;

    MainDialogCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @java.lang.Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openAppSettingsForStorage();
    }
}
