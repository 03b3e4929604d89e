package com.lorrorix.travel.data.state;

import io.reactivex.c.f;

final class NoOpConsumer implements f {
    static final f INSTANCE = new NoOpConsumer();

    private NoOpConsumer() {
    }

    /**
     * Ignores every value. One shared instance is enough because it holds no state.
     */
    @Override
    public final void a(Object it) {
    }
}
