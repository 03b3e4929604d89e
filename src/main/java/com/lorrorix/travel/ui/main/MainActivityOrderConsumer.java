package com.lorrorix.travel.ui.main;

import io.reactivex.c.f;

/**
 * The argument is ignored, and every call runs drawNewOrder on the held activity.
 */
final class MainActivityOrderConsumer implements f {
    private final MainActivity activity;

    MainActivityOrderConsumer(MainActivity activity) {
        this.activity = activity;
    }

    @java.lang.Override
    public void a(Object value) throws java.lang.Exception {
        activity.drawNewOrder();
    }

}
