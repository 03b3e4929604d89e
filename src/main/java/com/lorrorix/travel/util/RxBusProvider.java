package com.lorrorix.travel.util;

public final class RxBusProvider implements a.a.b_2<RxBus> {
    private static final RxBusProvider instance = new RxBusProvider();

    @Override
    public RxBus a() {
        // Returns a new RxBus on every call; only the provider itself is shared.
        return createBus();
    }

    private static RxBus createBus() {
        return new RxBus();
    }

    public static a.a.b_2<RxBus> provider() {
        return instance;
    }
}
