/*
 * Base activity for the app's screens. It locks portrait, warns when connectivity is lost, handles
 * in-process "kick_out" broadcasts, manages one progress HUD, and gives each activity a dependency
 * component that survives configuration changes. onCreate first exits early when a launcher start
 * lands on an existing task. It then registers both receivers and resolves the component through a
 * static id-keyed cache. onSaveInstanceState keeps the id. onDestroy removes the registrations and
 * drops the cache entry unless the activity is being recreated. Unlike the hybrid activity, the
 * kick-out receiver here stays registered from onCreate to onDestroy.
 */
package com.lorrorix.travel.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.lorrorix.travel.MainApp;
import com.lorrorix.travel.data.Eventbus.KickOutEvent;
import com.lorrorix.travel.injection.component2.ActivityInjector;
import com.lorrorix.travel.injection.component2.ComponentFactory;
import com.lorrorix.travel.injection.component2.DaggerAppComponent2;
import com.lorrorix.travel.injection.module.ActivityModule;
import com.lorrorix.travel.ui.view.KickoutDialog;
import com.lorrorix.travel.util.ActivityUtils;
import com.lorrorix.travel.util.NetworkUtils;
import com.lorrorix.travel.util.PrefsUtils;
import com.lorrorix.travel.util.UiUtils;

import logging.core.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 该类用来封装活动基本属性
 */

public class BaseActivity extends AppCompatActivity {

    /**
     * Id counter shared by every BaseActivity in the process.
     */
    private static final AtomicLong nextId = new AtomicLong(0);

    /**
     * Parent components kept per activity id: an entry is reused when the activity is recreated
     * and removed in onDestroy when it truly finishes.
     */
    private static final Map<Long, ComponentFactory> componentsById = new HashMap<>();

    private ActivityInjector activityComponent;

    private long activityId;
    private KProgressHUD progressHud;

    private BroadcastReceiver connectivityReceiver;

    private BroadcastReceiver kickOutReceiver;
    private KickoutDialog kickOutDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launcher start on top of an existing task must not open a second copy
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            if (intent != null) {
                final String action = intent.getAction();
                // Only a MAIN action with the LAUNCHER category triggers finish; other intents
                // into an activity that is not the task root go on normally.
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    // Returning here skips receiver registration and component setup, so
                    // activityComponent stays null, and onDestroy checks for that before touching
                    // the cache.
                    return;
                }
            }
        }
        ActivityUtils.lockPortrait(this);
        setupConnectivityReceiver();
        kickOutReceiver = new BroadcastReceiver() {
            @Override

            public final void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action.equals("kick_out")) {
                    String deviceName = intent.getStringExtra("msg");
                    // The flag and device name persist so that checkKickOut can show the dialog
                    // again on a screen opened afterwards.
                    PrefsUtils.saveString("kickout_device", deviceName);
                    PrefsUtils.saveBoolean("kickout", true);
                    MainApp.getInstance2().getAppComponent().getPaymentRepository().logout();
                    MainApp.getInstance2().getAppComponent().getDeviceInfo().post(new KickOutEvent());
                    showKickOutDialog(deviceName);
                }
            }
        };
        IntentFilter kickOutFilter = new IntentFilter();
        kickOutFilter.addAction("kick_out");
        // Registered once per onCreate and removed in onDestroy, so every live BaseActivity
        // receives the broadcast, whether or not it is resumed.
        LocalBroadcastManager.getInstance(BaseApplication.getInstance()).registerReceiver(kickOutReceiver, kickOutFilter);

//Create the ActivityComponent and reuses cached ConfigPersistentComponent if this is
        // being called after a configuration change.
        activityId = savedInstanceState != null ? savedInstanceState.getLong(
                "KEY_ACTIVITY_ID") : nextId.getAndIncrement();
        // Keep new ids above any restored id, since the counter restarts in a new process.
        long next;
        // Example: after a restart a restored id of 5 with the counter at 0 lifts the counter to
        // 6, so the next new activity gets 6 and never reuses cache key 5.
        while ((next = nextId.get()) <= activityId && !nextId.compareAndSet(next, activityId + 1)) {
            // retry until the counter is past the restored id
        }
        ComponentFactory configPersistentComponent;
        if (!componentsById.containsKey(activityId)) {
            Logger.debug("Creating new ConfigPersistentComponent id=%d", activityId);
            configPersistentComponent = DaggerAppComponent2.newBuilder()
                    .initialize(MainApp.getInstance2().getAppComponent())
                    .build();
            componentsById.put(activityId, configPersistentComponent);
        } else {
            Logger.debug("Reusing ConfigPersistentComponent id=%d", activityId);
            configPersistentComponent = componentsById.get(activityId);
        }
// Create the ActivityComponent Subcomponent
        activityComponent = configPersistentComponent.createAppComponent(new ActivityModule(this));
    }


    /**
     * Each call replaces the field, so onDestroy dismisses only the latest dialog.
     */
    private void showKickOutDialog(String deviceName) {
        Logger.debug("on kick out called!");
        kickOutDialog = new KickoutDialog(this);
        kickOutDialog.setDeviceName(deviceName);
        kickOutDialog.show();
    }

    /**
     * 用于在其他页面等设备被挤掉消息达到
     */
    public final void checkKickOut() {
        // Reads the flag written by the kick_out receivers. The flag is not cleared here, so each
        // call made while it is set shows another dialog.
        if (PrefsUtils.getBoolean("kickout")) {
            showKickOutDialog(PrefsUtils.getString("kickout_device"));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("KEY_ACTIVITY_ID", activityId);
    }

    private void setupConnectivityReceiver() {
        IntentFilter networkFilter = new IntentFilter();
        networkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        connectivityReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                Logger.debug("network connection changed! isConnection:%b", NetworkUtils.isNetworkAvailable());
                // Only a lost network shows a toast; reconnecting is only logged.
                if (!NetworkUtils.isNetworkAvailable()) {
                    UiUtils.showShortToast("网络不可用");
                }
            }
        };
        // Registered on the activity itself rather than through LocalBroadcastManager, because
        // connectivity changes are system broadcasts.
        registerReceiver(connectivityReceiver, networkFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isChangingConfigurations keeps the entry for the recreated activity; the null check
        // skips instances that finished early in onCreate.
        if (!isChangingConfigurations() && activityComponent != null) {
            Logger.debug("Clearing ConfigPersistentComponent id=%d", activityId);
            componentsById.remove(activityId);
        }
        LocalBroadcastManager.getInstance(BaseApplication.getInstance()).unregisterReceiver(kickOutReceiver);
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; the exception is printed and teardown continues.
            unregisterReceiver(connectivityReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        if (kickOutDialog != null) {
            kickOutDialog.dismiss();
        }
        hideProgress();
    }

    public final void showProgress() {
        // The null check keeps a single HUD; hideProgress clears the field so a later call creates
        // a new one.
        if (progressHud == null) {
            progressHud = UiUtils.createProgressHud(this);
            progressHud.show();
        }
    }

    public final void hideProgress() {
        if (progressHud != null) {
            progressHud.dismiss();
            progressHud = null;
        }
    }

    public final ActivityInjector getActivityComponent() {
        return activityComponent;
    }
}
