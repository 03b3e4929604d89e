/*
 * Provides the shared shell for driver screens: a drawer with navigation links, a status banner
 * and a logout dialog, which subclasses fill with their own content. onCreate must run first,
 * since it binds the views and app-component objects that the other methods use. Two sources drive
 * the one banner TextView: WebSocket status events from the RxBus and system connectivity
 * broadcasts, so whichever arrives last decides what shows. Logout runs requestLogout, then
 * showLogoutDialog, then on confirmation logoutConfirmed and setupConnectivityReceiver, which
 * signs the user out and restarts at the login screen.
 */
package com.lorrorix.travel.ui.base.navigation;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.lorrorix.taxi.driver.R;
import com.lorrorix.travel.MainApp;
import com.lorrorix.travel.data.Eventbus.DriverWebSocketEvent;
import com.lorrorix.travel.data.api.UserRepository;
import com.lorrorix.travel.ui.base.BaseActivity;
import com.lorrorix.travel.ui.sliding.guide.GuideActivity;
import com.lorrorix.travel.ui.sliding.setting.AgreementActivity;
import com.lorrorix.travel.ui.sliding.taxi.TaxiOrderActivity;
import com.lorrorix.travel.ui.sliding.wallet.MyWalletActivity;
import com.lorrorix.travel.ui.user.login.LoginActivity;
import com.lorrorix.travel.util.ActivityUtils;
import com.lorrorix.travel.util.NetworkUtils;
import com.lorrorix.travel.util.RxBus;
import com.lorrorix.travel.util.SystemUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public abstract class BaseNavigationActivity extends BaseActivity {

    /**
     * Root drawer; locked closed in onCreate, so the user can't swipe it open and only leftClick
     * opens it from code.
     */
    public DrawerLayout drawerLayout;
    public FrameLayout contentLayout;
    /**
     * Connectivity receiver; a new one is created and registered in each onResume and unregistered
     * in onPause, so it only updates the banner while the screen is in front.
     */
    private BroadcastReceiver networkReceiver;
    /**
     * Last logout dialog shown; kept so onDestroy can dismiss it and its window isn't left
     * attached to a finished activity.
     */
    Dialog logoutDialog;
    private RxBus rxBus;
    /**
     * WebSocket status subscription; created in onCreate and disposed in onDestroy.
     */
    private Disposable statusSubscription;
    /**
     * Banner shared by the WebSocket status and the connectivity receiver: shown with a message on
     * failure, set to GONE when either reports success.
     */
    public TextView networkIndicator;
    public TextView versionTextView;
    public NavigationView navigationView;
    /**
     * Repository taken from the app component; subclasses use it too, and
     * setupConnectivityReceiver calls its logout.
     */
    public UserRepository userSession;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        statusSubscription.dispose();
        // Null until the first logout request, so the check avoids dismissing a dialog that was
        // never built.
        if (logoutDialog != null) {
            logoutDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this comes first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        contentLayout = (FrameLayout) findViewById(R.id.content_layout);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        networkIndicator = (TextView) findViewById(R.id.networkIndicatorTextView);
        versionTextView = (TextView) findViewById(R.id.current_version_textview);
        versionTextView.setText(getString(R.string.footer_version, "1.2.2", 2383));
        this.navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Inflates the shared content layout into contentLayout, so subclasses find their views
        // there once super.onCreate returns.
        LayoutInflater.from(this).inflate(R.layout.content_origin_main, this.contentLayout);
        // Both objects come from the app component; rxBus must be set before
        // subscribeWebSocketStatus, which reads it.
        this.rxBus = MainApp.getInstance2().getAppComponent().getDeviceInfo();
        this.userSession = MainApp.getInstance2().getAppComponent().getPaymentRepository();
        subscribeWebSocketStatus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with the unregister in onPause; unregisterReceiver throws for a receiver that
        // isn't registered, so the two calls must stay in these matching callbacks.
        registerNetworkReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(networkReceiver);
    }

    /**
     * Signs the user out, starts LoginActivity with the task cleared so back can't return here,
     * and finishes this activity; MainActivity extends it to dispose its location subscription
     * too.
     */
    public void setupConnectivityReceiver() {
        userSession.logout();
        ActivityUtils.startActivityClearTask(this, new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * Handles the four drawer links bound in BaseNavigationActivity_ViewBinding: each id maps to
     * one screen; an unmatched id leaves intent null, so nothing starts, but the drawer still
     * closes.
     */
    @OnClick({R.id.my_express, R.id.my_wallet, R.id.user_protocol, R.id.operation_guide})
    public void onNavigation(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.my_express:
                intent = new Intent(this, TaxiOrderActivity.class);
                break;
            case R.id.my_wallet:
                intent = new Intent(this, MyWalletActivity.class);
                break;
            case R.id.user_protocol:
                intent = new Intent(this, AgreementActivity.class);
                break;
            case R.id.operation_guide:
                intent = new Intent(this, GuideActivity.class);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }

        drawerLayout.closeDrawer(Gravity.START);
    }

    /**
     * Handles the buttons MainActivity.onClick forwards: the phone text dials customer service,
     * logout asks for confirmation with state 0, and me opens the drawer; other ids have no
     * effect.
     */
    public void leftClick(View view) {
        switch (view.getId()) {
            case R.id.merchant_phone_textview:
                SystemUtils.dial(getString(R.string.customer_service_tel));
                break;
            case R.id.logout_textview:
                requestLogout(0);
                break;
            case R.id.me:
                drawerLayout.openDrawer(Gravity.LEFT);
                break;
        }

    }

    /**
     * Delivers status on the main thread, since the banner is a view; a msg of exactly "success"
     * hides it, and any other msg becomes the banner text.
     */
    private void subscribeWebSocketStatus() {
        statusSubscription = rxBus.toObservable(DriverWebSocketEvent.WebSocketConnectStatus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<DriverWebSocketEvent.WebSocketConnectStatus>) status -> {
                    if (status.msg.equals("success")) {
                        updateNetworkIndicator(false, null);
                    } else {
                        updateNetworkIndicator(true, status.msg);
                    }

                });
    }

    /**
     * Shows the banner with msg when show is true; otherwise hides it with GONE so it takes no
     * layout space and msg is ignored.
     */
    private void updateNetworkIndicator(boolean show, String msg) {
        if (show) {
            networkIndicator.setText(msg);
            networkIndicator.setVisibility(View.VISIBLE);
        } else {
            networkIndicator.setVisibility(View.GONE);
        }
    }

    private void registerNetworkReceiver() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Each broadcast asks NetworkUtils for the current state instead of reading the intent, so
        // the banner reflects connectivity at delivery time.
        networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                timber.log.Timber.i("network connection changed! isConnection:%b", NetworkUtils.isNetworkAvailable());
                if (!NetworkUtils.isNetworkAvailable()) {
                    // No network shows a fixed offline message; a restored network hides the
                    // banner, even if the WebSocket last reported a failure.
                    updateNetworkIndicator(true, "网络不可用");
                } else {
                    updateNetworkIndicator(false, null);
                }
            }
        };
        registerReceiver(networkReceiver, intentFilter);
    }

    /**
     * Builds a new dialog on each call: cancel and the uncompleted-order button only dismiss it,
     * and ok confirms logout. state picks the layout: 0 shows the completed layout; 1 and 2 show
     * the uncompleted layout with their own titles; any other value shows the uncompleted layout
     * with the title left as inflated.
     */
    private void showLogoutDialog(final int state) {
        Dialog orderDialog = new Dialog(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_logout, null);
        Button cancelButton = (Button) view.findViewById(R.id.cancel_button);
        cancelButton.setFocusable(true);
        cancelButton.setFocusableInTouchMode(true);
        Button okButton = (Button) view.findViewById(R.id.ok_button);
        Button okUncompletedButton = (Button) view.findViewById(R.id.ok_uncompleted_button);
        cancelButton.setOnClickListener(new CancelDialogListener(orderDialog));
        okButton.setOnClickListener(new LogoutClickListener(this));
        okUncompletedButton.setOnClickListener(new DismissDialogListener(orderDialog));
        okUncompletedButton.setFocusable(true);
        okUncompletedButton.setFocusableInTouchMode(true);
        TextView titleTextView = (TextView) view.findViewById(R.id.title_logout_dialog);
        orderDialog.setContentView(view);
        if (state == 0) {
            view.findViewById(R.id.completed_layout).setVisibility(View.VISIBLE);
            view.findViewById(R.id.uncompleted_layout).setVisibility(View.GONE);
        } else {
            if (state == 1) {
                titleTextView.setText(R.string.logout_have_uncompleted_order);
            } else if (state == 2) {
                titleTextView.setText(R.string.logout_need_offline);
            }
            view.findViewById(R.id.completed_layout).setVisibility(View.GONE);
            view.findViewById(R.id.uncompleted_layout).setVisibility(View.VISIBLE);
        }

        // Only the newest dialog is stored, so onDestroy dismisses that one.
        logoutDialog = orderDialog;
        logoutDialog.show();
    }

    /**
     * Static helper called by CancelDialogListener; only dismisses the given dialog.
     */
    static final void dismissDialog(Dialog dialog) {
        dialog.dismiss();
    }

    /**
     * Package-private hook for LogoutClickListener; calls the overridable
     * setupConnectivityReceiver so subclass cleanup runs as well.
     */
    final void logoutConfirmed() {
        setupConnectivityReceiver();
    }

    /**
     * Static helper called by DismissDialogListener; only dismisses the given dialog.
     */
    static final void closeDialog(Dialog dialog) {
        dialog.dismiss();
    }

    /**
     * Public entry to the logout flow; subclasses may override it to choose the state, as
     * MainActivity does.
     */
    public void requestLogout(int state) {
        showLogoutDialog(state);
    }
}
