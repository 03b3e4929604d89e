package com.lorrorix.travel.ui.main;

import io.reactivex.c.f;

/**
 * The argument is ignored, and every call runs loadOnInit on the held activity.
 */
final class MainActivityLoadConsumer implements f {
    private final MainActivity activity;

    MainActivityLoadConsumer(MainActivity activity) {
        this.activity = activity;
    }

    @java.lang.Override
    public void a(Object value) throws java.lang.Exception {
        activity.loadOnInit();
    }

}
