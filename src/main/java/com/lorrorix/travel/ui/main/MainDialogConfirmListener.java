package com.lorrorix.travel.ui.main;

import android.content.DialogInterface;

/**
 * The button index is ignored, so any button given this listener calls openAppSettingsForPhoneState.
 */
final class MainDialogConfirmListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;

    MainDialogConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @java.lang.Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openAppSettingsForPhoneState();
    }
}
