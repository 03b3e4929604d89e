package com.lorrorix.travel.ui.main;

import io.reactivex.c.f;

/**
 * The argument is ignored, and every call runs refreshOnInit on the held activity.
 */
final class MainActivityRefreshConsumer implements f {
    private final MainActivity activity;

    MainActivityRefreshConsumer(MainActivity activity) {
        this.activity = activity;
    }

    @java.lang.Override
    public void a(Object value) throws java.lang.Exception {
        activity.refreshOnInit();
    }

}
