/*
 * Singleton Consumer that discards each item; OrderStateStore subscribes it to start its state
 * stream.
 */
package com.lorrorix.travel.data.state;

import io.reactivex.functions.Consumer;

final class NoOpConsumer implements Consumer {
    static final Consumer INSTANCE = new NoOpConsumer();

    private NoOpConsumer() {
    }

    @Override
    public final void accept(Object it) {
    }
}
