/*
 * Stateless Consumer that does nothing with its value. The single static instance is shared by all
 * users.
 */
package com.lorrorix.travel.data.api;

import io.reactivex.functions.Consumer;

final class IgnoreConsumer implements Consumer<Object> {
    final static Consumer instance = new IgnoreConsumer();

    private IgnoreConsumer() {
    }

    @Override
    public final void accept(Object value) {
    }
}
