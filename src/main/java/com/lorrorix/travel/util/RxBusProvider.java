/*
 * A Dagger factory whose get builds a new RxBus on every call, while provider always returns the
 * same single factory instance.
 */
package com.lorrorix.travel.util;

public final class RxBusProvider implements dagger.internal.Factory<RxBus> {
    private static final RxBusProvider instance = new RxBusProvider();

    @Override
    public RxBus get() {
        return createBus();
    }

    private static RxBus createBus() {
        return new RxBus();
    }

    public static dagger.internal.Factory<RxBus> provider() {
        return instance;
    }
}
