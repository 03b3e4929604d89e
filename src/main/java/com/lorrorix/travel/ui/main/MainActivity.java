/*
 * Runs the driver's main screen on top of the navigation shell: a two-page pager for queue and
 * taxi views, wired to streams from the injected MainPresenter. onCreate subscribes to the active
 * tab, order numbers to speak, loading state, errors, new orders and kick-out events, keeping them
 * in disposables until onDestroy. Each onStart asks for location, storage and phone-state
 * permissions; granted location starts one acceptCurrentOrder subscription, kept in disposable and
 * disposed on logout. Each resume checks the server time offset and warns when it is large.
 */
package com.lorrorix.travel.ui.main;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrorix.taxi.driver.R;
import com.lorrorix.travel.message.SpeechManager;
import com.lorrorix.travel.data.Eventbus.KickOutEvent;
import com.lorrorix.travel.ui.base.navigation.BaseNavigationActivity;
import com.lorrorix.travel.ui.main.queue.QueueFragment;
import com.lorrorix.travel.ui.share.neworder.NewOrderActivity;
import com.lorrorix.travel.ui.taxi.TaxiFragment;
import com.lorrorix.travel.ui.view.NoSwipeViewPager;
import com.lorrorix.travel.util.CircleImageUtils;
import com.lorrorix.travel.util.RxBus;
import com.lorrorix.travel.util.RxSchedulers;
import com.lorrorix.travel.util.UiUtils;
import com.lorrorix.travel.util.callback.ErrorHandler;
import com.tencent.bugly.beta.Beta;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MainActivity extends BaseNavigationActivity {


    /**
     * Pages in pager order: index 0 is the queue fragment and 1 the taxi fragment;
     * MainPagerAdapter and the tab indexes from the presenter rely on this order.
     */
    private List<Fragment> fragments;
    /**
     * Server time check subscription; made in onResume and disposed in onPause.
     */
    private Disposable offsetSubscription;
    /**
     * acceptCurrentOrder subscription; created only while null, and disposed on logout or by
     * disposeNewOrder.
     */
    Disposable disposable;
    /**
     * Subscriptions made in onCreate; cleared in onDestroy.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Permission requests made in onStart; cleared in onStop, so each start asks again.
     */
    CompositeDisposable permissionDisposables = new CompositeDisposable();

    @BindView(R.id.refresh)
    View refreshBtn;

    @Inject
    MainPresenter viewModel;
    @Inject
    RxBus rxBus;
    @Inject
    RxBus eventBus;
    /**
     * Speech engine that reads out each order number from getOrderNumber.
     */
    @Inject
    SpeechManager appComponent;
    @BindView(R.id.contentPanel)
    NoSwipeViewPager contentPanel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the screen on, turns it on and dismisses the keyguard when this screen comes up,
        // so it shows on a locked device.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        // super.onCreate sets the content view and inflates the content layout, so injection and
        // ButterKnife.bind must follow it.
        super.onCreate(savedInstanceState);
        // Injection must come before any use of viewModel, eventBus or appComponent below.
        getActivityComponent().inject(this);
        ButterKnife.bind(this);
        // Asks the Bugly Beta module to check for an app upgrade.
        Beta.checkUpgrade(false, false);
        // The key matches onSaveInstanceState; without this the button keeps its layout visibility
        // until the next page change.
        if (savedInstanceState != null) {
            ///重启Activity时第一时间初始化状态
            refreshBtn.setVisibility(savedInstanceState.getBoolean("show_refresh") ? View.VISIBLE : View.GONE);
        }
        // Both views come from the first drawer header and are filled from the presenter's avatar
        // thumbnail and phone number.
        ImageView mImg = (ImageView) navigationView.getHeaderView(0).findViewById(R.id.avatar);
        TextView mPhone = (TextView) navigationView.getHeaderView(0).findViewById(R.id.user_name);
        CircleImageUtils.loadCircleImage(mImg, viewModel.getAvatarThumbnail());

        mPhone.setText(viewModel.getPhoneNumber());
        // The presenter picks the tab: each emitted index is stored as currentTab and selected
        // without animation, e.g. 1 shows the taxi page.
        Disposable tabSubscription = viewModel.observeActiveOrder()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<Integer>) integer -> {
                    timber.log.Timber.e("mCurTab = " + integer);
                    viewModel.currentTab = integer;
                    contentPanel.setCurrentItem(viewModel.currentTab, false);

                });
        disposables.add(tabSubscription);
        fragments = new ArrayList<>();
        fragments.add(0, QueueFragment.newInstance());
        fragments.add(1, TaxiFragment.newInstance());
        // The adapter reads the fragments list filled just above, so the list must be built first.
        contentPanel.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        contentPanel.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The refresh button shows only off the queue page: position 1 shows it, position
                // 0 hides it.
                boolean dao = position == 0;
                if (!dao) {
                    refreshBtn.setVisibility(View.VISIBLE);
                } else {
                    refreshBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // doOnNext sits before observeOn, so speech runs on the upstream thread and the
        // main-thread consumer receives the value afterwards.
        Disposable speakSubscription = viewModel.getOrderNumber()
                .doOnNext((Consumer<String>) s -> {
                    appComponent.speak(s);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MainActivityRefreshConsumer(this));
        disposables.add(speakSubscription);
        // Shows a progress indicator while the orders provider loads and hides it when loading
        // ends.
        Disposable loadingSubscription = viewModel.ordersProvider.loading()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<Boolean>) aBoolean -> {
                    if (aBoolean) {
                        showProgress();
                    } else {
                        hideProgress();
                    }
                });
        disposables.add(loadingSubscription);
        // Order load errors go to ErrorHandler's toast; the override only delegates to the base
        // behaviour.
        Disposable ordersErrorSubscription = viewModel.ordersProvider.errors()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandler() {
                    @Override
                    public final void showToast(String errorTitle, String errorMsg) {
                        super.showToast(errorTitle, errorMsg);
                    }
                });
        disposables.add(ordersErrorSubscription);
        // New orders pass through the shared RxSchedulers transformer before reaching
        // MainActivityLoadConsumer.
        Disposable newOrdersSubscription = viewModel.observeNewOrders()
                .compose(RxSchedulers.getTransformer())
                .subscribe(new MainActivityLoadConsumer(this));
        disposables.add(newOrdersSubscription);
        // No observeOn here, so MainActivityOrderConsumer runs on whichever thread posts the
        // KickOutEvent to the bus.
        Disposable kickOutSubscription = eventBus.toObservable(KickOutEvent.class)
                .subscribe(new MainActivityOrderConsumer(this));
        disposables.add(kickOutSubscription);
        registerSystemReceivers();
    }


    /**
     * Serves pages straight from the fragments list; getCount follows its size, so adding a
     * fragment adds a page.
     */
    final class MainPagerAdapter extends FragmentPagerAdapter {
        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int pos) {
            return fragments.get(pos);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
    /**
     * Package-private wrapper, so classes in this package can switch to the taxi tab.
     */
    final void selectTaxiTab() throws Exception {

        showTaxiTab();
    }

    /**
     * Package-private wrapper for displayNewOrder, opening the new-order screen.
     */
    final void displayNewOrderSafely() throws Exception {

        displayNewOrder();
    }

    /**
     * Disposes the location upload subscription if one was started; a null disposable means none
     * was.
     */
    final void disposeNewOrder() throws Exception {

        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores whether the refresh button is visible under the key onCreate reads back.
        outState.putBoolean("show_refresh", refreshBtn.getVisibility() == View.VISIBLE);
    }

    private static void registerSystemReceivers() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    /**
     * Forces the taxi page (index 1), updating currentTab first; setCurrentItem runs only when the
     * pager is elsewhere, e.g. from page 0 it scrolls to 1, on page 1 nothing happens.
     */
    private void showTaxiTab() {
        viewModel.currentTab = 1;
        if (contentPanel.getCurrentItem() != viewModel.currentTab) {
            contentPanel.setCurrentItem(viewModel.currentTab);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Requesting on every start means a permission revoked in settings is asked for again on
        // return.
        requestPermissions();
    }

    @Override
    protected void onStop() {
        super.onStop();
        permissionDisposables.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Compares device and server time: an offset whose absolute value exceeds 15 shows a toast
        // with the offset, e.g. -20 warns and 15 doesn't; errors are only printed.
        offsetSubscription = userSession.syncServerTime().subscribe((Consumer<Long>) aLong -> {
            timber.log.Timber.i("offset = " + aLong);
            if (Math.abs(aLong) > 15) {
                String toastMsg = UiUtils.getTimeOffsetText();
                UiUtils.showLongToast(String.format(toastMsg, aLong));
            }
        }, (Consumer<Throwable>) Throwable::printStackTrace);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onResume so a time check never outlives the visible screen.
        offsetSubscription.dispose();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes every subscription made in onCreate.
        disposables.clear();
    }

    @Override
    public void onBackPressed() {
        // Back sends the task to the background instead of finishing, so this screen and its
        // subscriptions stay alive; with false this only happens when this activity is the task
        // root.
        moveTaskToBack(false);
    }


    /**
     * Runs three independent RxPermissions requests; each emits true only when every permission in
     * its group is granted. A refused group shows a dialog that can't be cancelled, whose ok
     * listener is handed this activity.
     */
    private void requestPermissions() {
        Disposable locationSubscription = new com.tbruyelle.rxpermissions2.RxPermissions(this)
                .request(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
                .subscribe((Consumer<Boolean>) aBoolean -> {
                    if (aBoolean) {
                        timber.log.Timber.e("permission granted = " + aBoolean);
                        // The null check keeps acceptCurrentOrder to one subscription although
                        // onStart runs this on each start; upload errors show a toast.
                        if (disposable == null) {
                            disposable = viewModel.acceptCurrentOrder()
                                    .subscribe(MainActivityStaticConsumer.INSTANCE, (Consumer<Throwable>) throwable -> {
                                        UiUtils.showLongToast("上传位置出错!");
                                        timber.log.Timber.i("throwable = " + throwable);
                                    });

                        }

                    } else {
                        timber.log.Timber.e("not granted");
                        new AlertDialog.Builder(MainActivity.this)
                                .setMessage("请在设置中授予定位权限")
                                .setCancelable(false)
                                .setPositiveButton(android.R.string.ok, new MainDialogDismissListener(this))
                                .create().show();
                    }

                }, (Consumer<Throwable>) throwable -> {
                    throwable.printStackTrace();
                });
        permissionDisposables.add(locationSubscription);
        Disposable storageSubscription = new com.tbruyelle.rxpermissions2.RxPermissions(this)
                .request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
                .subscribe((Consumer<Boolean>) aBoolean -> {
                    if (!aBoolean) {
                        timber.log.Timber.e("not granted");
                        new AlertDialog.Builder(MainActivity.this)
                                .setMessage("请在设置中授予文件存储权限")
                                .setCancelable(false)
                                .setPositiveButton(android.R.string.ok, new MainDialogCancelListener(this))
                                .create().show();
                    }

                }, (Consumer<Throwable>) throwable -> {
                    throwable.printStackTrace();
                });
        permissionDisposables.add(storageSubscription);
        Disposable phoneSubscription = new com.tbruyelle.rxpermissions2.RxPermissions(this)
                .request(new String[]{Manifest.permission.READ_PHONE_STATE})
                .subscribe((Consumer<Boolean>) aBoolean -> {
                    if (!aBoolean) {
                        timber.log.Timber.e("not granted");
                        new AlertDialog.Builder(MainActivity.this)
                                .setMessage("定位需要获取您的手机状态，请在设置中授予读取手机状态权限")
                                .setCancelable(false)
                                .setPositiveButton(android.R.string.ok, new MainDialogConfirmListener(this))
                                .create().show();
                    }

                }, (Consumer<Throwable>) throwable -> {
                    throwable.printStackTrace();
                });
        permissionDisposables.add(phoneSubscription);
    }

    static final void noOp() throws Exception {
    }


    /**
     * Each of the three settings hooks opens the same app details page; package-private, so
     * classes in this package can call them.
     */
    final void openAppSettingsForLocation() {

        openAppDetailsSettings();
    }

    final void openAppSettingsForStorage() {

        openAppDetailsSettings();
    }

    final void openAppSettingsForPhoneState() {

        openAppDetailsSettings();
    }

    @OnClick({R.id.refresh, R.id.me, R.id.logout_textview, R.id.merchant_phone_textview})
    public void onClick(View v) {
        // leftClick handles me, logout and phone; refresh matches none of its cases and is handled
        // by the switch below.
        super.leftClick(v);
        switch (v.getId()) {

            case R.id.refresh:
                // Re-runs the orders provider with a null argument; its loading and errors streams
                // drive the progress and toast set up in onCreate.
                viewModel.ordersProvider.execute(null);
                break;
        }

    }

    private void openAppDetailsSettings() {
        // Opens this app's details page in system settings; if starting it throws, e.g. when no
        // activity handles the intent, falls back to the main settings screen.
        try {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.parse("package:com.lorrorix.taxi.driver"));
            this.startActivity(intent);
        } catch (Exception e) {
            this.startActivity(new Intent("android.settings.SETTINGS"));
        }

    }

    @Override
    public final void requestLogout(int state) {
        // Ignores the caller's state, so leftClick's 0 is replaced: the presenter's taxi state
        // picks the dialog layout, 0 completed, 1 uncompleted order, 2 must go offline.
        super.requestLogout(viewModel.getTaxiState());
    }

    @Override
    public final void setupConnectivityReceiver() {
        // Base logout runs first; then the location upload subscription is disposed so it stops
        // after sign-out.
        super.setupConnectivityReceiver();

        if (disposable != null) {
            disposable.dispose();
        }
    }

    private void displayNewOrder() {
        timber.log.Timber.e("displayNewOrder ");
        Intent pushIntent = new Intent(this, NewOrderActivity.class);
        // SINGLE_TOP reuses NewOrderActivity when it is already on top, delivering the intent to
        // onNewIntent instead of stacking a second copy.
        pushIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(pushIntent);
    }

}
