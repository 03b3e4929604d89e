/*
 * Timer callback that ignores the emitted tick and has the splash activity pick and open its next
 * screen.
 */
package com.lorrorix.travel.ui.splash;

import io.reactivex.functions.Consumer;

final class SplashNavigationConsumer implements Consumer<Object> {
    private final SplashActivity activity;

    SplashNavigationConsumer(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) throws Exception {
        activity.setupConnectivityReceiver();
    }
}
