package com.lorrorix.travel.ui.splash;

import io.reactivex.c.f;

final class SplashNavigationConsumer implements f<Object> {
    private final SplashActivity activity;

    SplashNavigationConsumer(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * The emitted value is ignored; only its arrival triggers routing.
     */
    @Override
    public final void a(Object o) throws Exception {
        activity.setupConnectivityReceiver();
    }
}
