package com.lorrorix.travel;

import io.reactivex.c.f;

final class OrderRefreshConsumer implements f {

    private final MainApp app;

    OrderRefreshConsumer(MainApp app) {
        this.app = app;
    }

    @Override
    public final void a(Object __OrderTest_) throws Exception {
        app.startOrderService();
    }
}
