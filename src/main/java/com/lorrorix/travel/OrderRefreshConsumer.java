/*
 * Rx consumer that ignores each emitted value and asks the application to start the new-order
 * service.
 */
package com.lorrorix.travel;

import io.reactivex.functions.Consumer;

final class OrderRefreshConsumer implements Consumer {

    private final MainApp app;

    OrderRefreshConsumer(MainApp app) {
        this.app = app;
    }

    @Override
    public final void accept(Object __OrderTest_) throws Exception {
        app.startOrderService();
    }
}
