/*
 * Shared stateless consumer that discards its argument; refreshAccepted uses it as the error
 * handler, so errors there are swallowed.
 */
package com.lorrorix.travel.data.api;

import io.reactivex.functions.Consumer;

final class NoopConsumer implements Consumer {
    static final Consumer INSTANCE = new NoopConsumer();

    private NoopConsumer() {}

    @Override
    public final void accept(Object ignored) {
    }
}
