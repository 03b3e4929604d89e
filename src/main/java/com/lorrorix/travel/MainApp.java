/*
 * Application entry point. In onCreate it records itself as the singleton, sets up crash reporting
 * so that only the main process uploads, and wires Timber logging, user-id tagging, React Native
 * and the navigation bridge. The Dagger AppComponent is built lazily on first use. In the main
 * process it also watches the location repository's state for new orders that have not expired,
 * and starts NewOrderService through OrderRefreshConsumer for each non-empty list. Both the crash
 * strategy and the order subscription use readProcessName to tell the main process apart from
 * others.
 */
package com.lorrorix.travel;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.navigationhybrid.NavigationHybridPackage;
import com.navigationhybrid.ReactBridgeManager;
import com.lorrorix.travel.data.Eventbus.NewOrderEvent;
import com.lorrorix.travel.injection.component2.AppComponent;
import com.lorrorix.travel.injection.component2.DaggerAppComponent;
import com.lorrorix.travel.injection.module.ApplicationModule;
import com.lorrorix.travel.react.DriverReactPackage;
import com.lorrorix.travel.ui.base.BaseApplication;
import com.lorrorix.travel.ui.sliding.wallet.withdraw.WithdrawAccountFragment;
import com.lorrorix.travel.util.GeoUtils;
import com.lorrorix.travel.util.callback.AppInitializer;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

public class MainApp extends BaseApplication implements ReactApplication {

    AppComponent appComponent;
    static MainApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so that later steps, and NewOrderService through getInstance2,
        // can reach the application.
        setInstance(this);

        Beta.autoCheckUpgrade = false;//关闭自动检查
        Context context = getApplicationContext();
        String packageName = context.getPackageName();
        String processName = readProcessName(android.os.Process.myPid());

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Uploading is allowed when the process name equals the package name, or when the name
        // could not be read (null). A process named "pkg:push" does not upload.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));

        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);

        // First use of getAppComponent, so the component is built here. Every later call returns
        // this same instance. Planting the tracker as a Timber tree sends all later Timber logs to
        // it as well.
        timber.log.Timber.plant(getAppComponent().getLocationTracker());
        com.b.a.a_2.a();

        // Whatever getEventBus returns receives lifecycle callbacks for every activity in this
        // process.
        registerActivityLifecycleCallbacks(getAppComponent().getEventBus());
        // The returned Disposable is dropped, so this subscription lasts for the life of the
        // process.
        getAppComponent().getSettings().getUserDataStream().subscribe(profile -> {
            if (!TextUtils.isEmpty(String.valueOf(profile.getId()))) {
                CrashReport.setUserId(this, String.valueOf(profile.getId()));
            }
        });
        subscribeOrders();
        AppInitializer.init();
        // SoLoader is initialised before the React Native host is installed in the bridge manager,
        // because React Native loads its native libraries through SoLoader.
        com.facebook.soloader.SoLoader.init(this, false);
        ReactBridgeManager.instance.install(getReactNativeHost());
        // Binds the name "BindCardList" to WithdrawAccountFragment in the bridge manager.
        ReactBridgeManager.instance.registerNativeModule("BindCardList", WithdrawAccountFragment.class);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, because attachBaseContext comes first in the application
        // lifecycle.
        Beta.installTinker();
    }

    /**
     * Builds the component with an ApplicationModule around this application, caches it in
     * appComponent, and returns that same object on every later call.
     */
    public final AppComponent getAppComponent() {
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder()
                    .applicationModule(new ApplicationModule(this))
                    .build();
        }
        return appComponent;
    }

    private static synchronized void setInstance(MainApp instance) {
        MainApp.instance = instance;
    }

    /**
     * Returns null until onCreate has run setInstance.
     */
    public static MainApp getInstance2() {
        return instance;
    }

    // Only the main process watches for pending orders.
    private void subscribeOrders() {
        String mainProcessName = getApplicationContext().getPackageName();
        int pid = android.os.Process.myPid();
        String processName = readProcessName(pid);
        // A null process name never equals the package name. So when the name cannot be read, no
        // orders are watched here, even though crash upload stays enabled in that case.
        if (mainProcessName.equals(processName)) {
            timber.log.Timber.e("packagename " + mainProcessName);
            // Each emitted list is moved to the main thread before OrderRefreshConsumer starts the
            // service. This subscription is also kept for the life of the process.
            loadExpiringOrders()
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new OrderRefreshConsumer(this));
        }
    }

    /**
     * Called by OrderRefreshConsumer for each emitted list. The throws clause matches
     * Consumer.accept, while launchNewOrderService itself declares no checked exception.
     */
    final void startOrderService() throws Exception {
        launchNewOrderService();
    }

    private void launchNewOrderService() {

        timber.log.Timber.e("startCarpoolActivity");
        Intent intent = new Intent(this, NewOrderService.class);
        // Calling startService on a NewOrderService that is already running delivers another
        // onStartCommand rather than creating a second instance, so every emitted list brings the
        // app forward again.
        startService(intent);
    }

    // Emits the non-empty lists of orders that have not expired yet.
    private Observable<List<NewOrderEvent>> loadExpiringOrders() {
        // distinctUntilChanged drops a state whose new-order list equals the previous one, so an
        // unchanged list does not restart the service. Each list is then cut down to orders with a
        // positive getOffsetSeconds on expiresTime. For example, offsets 30 and -5 leave a list of
        // one order. An empty list, or one where every order has expired, becomes empty and is
        // removed by the last filter.
        return getAppComponent()
                .getLocationRepository()
                .getStates()
                .map(orders -> orders.getNewOrders())
                .distinctUntilChanged()
                .flatMap(orderEvents ->
                        Observable.fromIterable(orderEvents)
                                .filter(order -> GeoUtils.getOffsetSeconds(order.expiresTime()) > 0)
                                .toList()
                                .toObservable())
                .filter(list -> list.size() > 0);
    }

    // Reads the process name from /proc/<pid>/cmdline.
    private static String readProcessName(int pid) {
        // Any Throwable, such as a missing or unreadable file, is printed, and the method returns
        // null.
        BufferedReader cmdlineReader = null;
        try {
            cmdlineReader =
                    new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + pid + "/cmdline"),
                            "utf-8"));
            // readLine returns everything up to a newline or the end of the file. trim strips
            // leading and trailing characters up to space, NUL included, so "pkg\0\0" becomes
            // "pkg". A null or empty line is returned unchanged.
            String processName = cmdlineReader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            // The reader is closed on every path. A failure while closing is only printed and does
            // not change the result already chosen.
            try {
                if (cmdlineReader != null) {
                    cmdlineReader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Built once together with the application, so getReactNativeHost always hands out the same
     * host.
     */
    private final ReactNativeHost reactNativeHost =
            new ReactNativeHost(this) {
                @Override
                protected final String getJSBundleFile() {
                    // Where the JS bundle file is located is left to CodePush.
                    return com.microsoft.codepush.react.CodePush.getJSBundleFile();
                }

                @Override
                protected final String getJSMainModuleName() {
                    // The JS module name the host loads as its entry point.
                    return "index.taxi";
                }

                // A release build (the bridge reports isDebug false): no RN developer menu.
                @Override
                public final boolean getUseDeveloperSupport() {
                    return false;
                }

                @Override
                protected final List<ReactPackage> getPackages() {
                    // Arrays.asList returns a fixed-size list. The CodePush package receives the
                    // deployment key and this application as its context.
                    return Arrays.<ReactPackage>asList(
                            new com.facebook.react.shell.MainReactPackage(),
                            new fr.bamlab.rnimageresizer.ImageResizerPackage(),
                            new com.imagepicker.ImagePickerPackage(),
                            new com.oblador.vectoricons.VectorIconsPackage(),
                            new DriverReactPackage(),
                            new NavigationHybridPackage(),
                            new com.microsoft.codepush.react.CodePush("YOUR_CODEPUSH_DEPLOYMENT_KEY", MainApp.this)
                    );
                }
            };

    @Override
    public final ReactNativeHost getReactNativeHost() {
        return reactNativeHost;
    }
}
