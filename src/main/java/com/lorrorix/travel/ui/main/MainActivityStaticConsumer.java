/*
 * Shared, stateless consumer that ignores each value it receives and calls MainActivity.noOp, so
 * one instance serves all subscribers.
 */
package com.lorrorix.travel.ui.main;

import io.reactivex.functions.Consumer;

final class MainActivityStaticConsumer implements Consumer {
    static final Consumer INSTANCE = new MainActivityStaticConsumer();

    private MainActivityStaticConsumer() {
    }

    @java.lang.Override
    public void accept(Object value) throws java.lang.Exception {
        MainActivity.noOp();
    }
}
