/*
 * Stateless no-op Consumer, shared through one static instance, for places where a subscriber is
 * required but emissions need no handling.
 */
package com.lorrorix.travel.data.api;

import io.reactivex.functions.Consumer;

final class EmptyConsumer implements Consumer<Object> {
    final static Consumer instance = new EmptyConsumer();

    private EmptyConsumer() {
    }

    @Override
    public final void accept(Object value) {
    }
}
