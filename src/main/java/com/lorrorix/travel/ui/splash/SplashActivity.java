/*
 * Splash screen that waits one second and then routes by stored login state. Once injection has
 * set settings and userManager, onCreate starts a timer. Its callback runs on the main thread
 * through SplashNavigationConsumer and calls setupConnectivityReceiver, which opens the main
 * screen, the React entry or login. The timer's subscription is held in disposables and cleared in
 * onDestroy, so leaving the splash before the second is up cancels the navigation.
 */
package com.lorrorix.travel.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import com.lorrorix.travel.data.api.UserRepository;
import com.lorrorix.travel.data.state.UserDataStore;
import com.lorrorix.travel.injection.component2.ActivityInjector;
import com.lorrorix.travel.react.ReactEntryActivity;
import com.lorrorix.travel.ui.base.BaseActivity;
import com.lorrorix.travel.ui.main.MainActivity;
import com.lorrorix.travel.ui.user.login.LoginActivity;
import com.lorrorix.travel.util.ActivityUtils;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity {
    UserRepository settings;
    UserDataStore userManager;
    io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection and the timer are skipped when the activity is already finishing or has no
        // component, so no navigation happens then.
        if (!isFinishing()) {
            ActivityInjector injector = getActivityComponent();
            if (injector != null) {
                injector.inject(this);
                scheduleNavigation();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }

    private void scheduleNavigation() {
        io.reactivex.disposables.Disposable disposable = Observable.timer(1L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new SplashNavigationConsumer(this));
        disposables.add(disposable);
    }

    /**
     * Main needs a nonzero stored user id, a login and driver details, and a login without driver
     * details goes to the React entry. Anything else goes to login, including a logged-in user
     * with details but id 0.
     */
    final void setupConnectivityReceiver() throws Exception {
        if (userManager.getUserData().getId() != 0L && settings.isLoggedIn() && settings.hasDriverDetail()) {
            goToMain();
        } else if (settings.isLoggedIn() && !settings.hasDriverDetail()) {
            goToReactEntry();
        } else {
            goToLogin();
        }
    }

    private void goToReactEntry() {
        // Unlike the other two routes, this one doesn't call finish() itself.
        ActivityUtils.startActivityClearTask(this, new Intent(this, ReactEntryActivity.class));
    }

    private void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    private void goToLogin() {
        ActivityUtils.startActivityClearTop(this, new Intent(this, LoginActivity.class));
        finish();
    }
}
