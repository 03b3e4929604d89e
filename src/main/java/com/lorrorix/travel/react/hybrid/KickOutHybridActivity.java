/*
 * Base hybrid activity that reacts to an in-process "kick_out" broadcast. On that broadcast it
 * records the event in preferences, logs out, posts a KickOutEvent and shows a dialog naming the
 * other device. The receiver is built once in onCreate but registered only between onResume and
 * onPause, so a paused screen ignores the broadcast. The screen is locked to portrait on creation.
 */
package com.lorrorix.travel.react.hybrid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.navigationhybrid.ReactAppCompatActivity;
import com.lorrorix.travel.MainApp;
import com.lorrorix.travel.data.Eventbus.KickOutEvent;
import com.lorrorix.travel.ui.base.BaseApplication;
import com.lorrorix.travel.ui.view.KickoutDialog;
import com.lorrorix.travel.util.ActivityUtils;
import com.lorrorix.travel.util.PrefsUtils;

import logging.core.Logger;

/**
 * 该类用来封装活动基本属性
 */

public class KickOutHybridActivity extends ReactAppCompatActivity implements com.imagepicker.permissions.OnImagePickerPermissionsCallback {
    private BroadcastReceiver kickOutReceiver;
    private KickoutDialog kickOutDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.lockPortrait(this);
        kickOutReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action.equals("kick_out")) {
                    String deviceName = intent.getStringExtra("msg");
                    // The device name and flag are saved before the dialog is shown, so a screen
                    // opened later can read them back, as BaseActivity.checkKickOut does.
                    PrefsUtils.saveString("kickout_device", deviceName);
                    PrefsUtils.saveBoolean("kickout", true);

                    MainApp.getInstance2().getAppComponent().getPaymentRepository().logout();
                    MainApp.getInstance2().getAppComponent().getDeviceInfo().post(new KickOutEvent());
                    KickOutHybridActivity.this.showKickOutDialog(deviceName);
                }
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter kickOutFilter = new IntentFilter();
        kickOutFilter.addAction("kick_out");
        // Uses the app-wide LocalBroadcastManager, so only "kick_out" broadcasts sent inside this
        // process arrive. Only the resumed activity is registered, so one receiver handles each broadcast.
        LocalBroadcastManager.getInstance(BaseApplication.getInstance()).registerReceiver(kickOutReceiver, kickOutFilter);
    }

    @Override
    protected void onPause() {
        // Unregistering here mirrors the registration in onResume, so each resume adds exactly one
        // registration and each pause removes it.
        LocalBroadcastManager.getInstance(BaseApplication.getInstance()).unregisterReceiver(kickOutReceiver);
        super.onPause();
    }

    /**
     * Each call builds a new dialog and overwrites the field, so onDestroy can dismiss only the
     * most recent one.
     */
    private void showKickOutDialog(String deviceName) {
        Logger.info("on kick out called!");
        kickOutDialog = new KickoutDialog(this);
        kickOutDialog.setDeviceName(deviceName);
        kickOutDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is already unregistered in onPause. An open dialog is dismissed so its
        // window does not outlive the activity.
        if (kickOutDialog != null) {
            kickOutDialog.dismiss();
        }
    }
}
