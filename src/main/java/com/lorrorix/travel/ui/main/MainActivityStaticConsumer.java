package com.lorrorix.travel.ui.main;

import io.reactivex.c.f;

/**
 * Holds no state, so the one shared INSTANCE serves every caller and ignores its argument.
 */
final class MainActivityStaticConsumer implements f {
    static final f INSTANCE = new MainActivityStaticConsumer();

    private MainActivityStaticConsumer() {
    }

    @java.lang.Override
    public void a(Object value) throws java.lang.Exception {
        MainActivity.onNewOrderDrawn();
    }
}
