package com.lorrorix.travel.data.state;

final class InitialStateFunction implements io.reactivex.c.g {
    static final io.reactivex.c.g INSTANCE = new InitialStateFunction();

    private InitialStateFunction() {
    }

    /**
     * Ignores the incoming state and always returns the shared empty state.
     */
    @Override
    public final Object a(Object it) throws Exception {
        return OrderStateStore.emptyStateOrThrow();
    }
}
