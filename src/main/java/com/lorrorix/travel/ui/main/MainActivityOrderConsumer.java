package com.lorrorix.travel.ui.main;

import io.reactivex.functions.Consumer;

/**
 * The argument is ignored, and every call runs disposeNewOrder on the held activity.
 */
final class MainActivityOrderConsumer implements Consumer {
    private final MainActivity activity;

    MainActivityOrderConsumer(MainActivity activity) {
        this.activity = activity;
    }

    @java.lang.Override
    public void accept(Object value) throws java.lang.Exception {
        activity.disposeNewOrder();
    }

}
