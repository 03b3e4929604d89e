/*
 * Stateless update function that ignores the current state and returns the shared empty State;
 * reset() pushes its single instance to clear the store.
 */
package com.lorrorix.travel.data.state;

final class InitialStateFunction implements io.reactivex.functions.Function {
    static final io.reactivex.functions.Function INSTANCE = new InitialStateFunction();

    private InitialStateFunction() {
    }

    @Override
    public final Object apply(Object it) throws Exception {
        return OrderStateStore.emptyStateOrThrow();
    }
}
