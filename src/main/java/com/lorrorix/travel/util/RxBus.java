package com.lorrorix.travel.util;

public final class RxBus {
    private final io.reactivex.i.d<Object> bus;

    /**
     * Each instance has its own bus, so a post never reaches another RxBus's toObservable.
     */
    public RxBus() {
        bus = io.reactivex.i.b_2.a().b();
    }

    public void post(Object event) {
        bus.b_(event);
    }

    public <T> io.reactivex.k<T> toObservable(final Class<T> eventType) {
        return bus.b(eventType);
    }

}
