package com.lorrorix.travel.data.api;

import io.reactivex.c.f;

final class NoopConsumer implements f {
    /**
     * Shared instance that accepts any value and does nothing with it.
     */
    static final f INSTANCE = new NoopConsumer();

    private NoopConsumer() {}

    @Override
    public final void a(Object ignored) {
    }
}
