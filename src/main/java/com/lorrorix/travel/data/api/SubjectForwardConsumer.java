package com.lorrorix.travel.data.api;

import com.lorrorix.travel.data.model.Order;

import io.reactivex.functions.Consumer;
import io.reactivex.i.d;

/**
 * Hands each emitted Order, unchanged, to b_ on the held d instance. Instances come only from
 * create.
 */
final class SubjectForwardConsumer implements Consumer<Order> {
    private final d subject;

    private SubjectForwardConsumer(d subject) {
        this.subject = subject;
    }

    static Consumer<Order> create(d subject) {
        return new SubjectForwardConsumer(subject);
    }

    @Override
    public final void accept(Order value) {
        subject.b_(value);
    }
}
