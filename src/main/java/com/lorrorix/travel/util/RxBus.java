/*
 * An in-process event bus: post pushes any object into one subject, and each subscriber receives
 * only events of its requested class posted after it subscribed.
 */
package com.lorrorix.travel.util;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public final class RxBus {
    private final Subject<Object> bus;

    public RxBus() {
        // Serializing the subject lets post be called from several threads without breaking the
        // subject's one-call-at-a-time rule.
        bus = PublishSubject.create().toSerialized();
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(final Class<T> eventType) {
        // ofType also passes events whose class is a subclass of eventType.
        return bus.ofType(eventType);
    }

}
