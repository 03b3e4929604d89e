/*
 * Application base that stores itself as a static instance, runs Initializer and creates a Watcher
 * in onCreate, and installs MultiDex when the base context is attached.
 */
package com.lorrorix.travel.ui.base;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.initkit.core.Initializer;
import com.watchkit.core.Watcher;
import com.watchkit.core.WatcherFactory;

public class BaseApplication extends Application {
    private static BaseApplication instance;
    private Watcher appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is set before Initializer.init, so code reached from there already gets a
        // non-null getInstance().
        setInstance(this);
        Initializer.init(this);

        appComponent = WatcherFactory.create();
    }

    private static synchronized void setInstance(BaseApplication application) {
        instance = application;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install has to run here, before any class from a secondary dex file is loaded.
        MultiDex.install(this);
    }

}
