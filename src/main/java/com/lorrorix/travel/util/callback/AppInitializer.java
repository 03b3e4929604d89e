package com.lorrorix.travel.util.callback;

import io.reactivex.plugins.RxJavaPlugins;

import timber.log.Timber;

/**
 * App-wide setup that MainApp.onCreate runs once, after the log tree is planted.
 */
public final class AppInitializer {

    private AppInitializer() {
    }

    public static void init() {
        // An Rx error that no subscriber can take any more (the stream was already disposed) is
        // logged instead of being thrown on the thread and ending the app.
        RxJavaPlugins.setErrorHandler(Timber::e);
    }
}
