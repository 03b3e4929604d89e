/*
 * Bridges a stream into a Subject: each Order received is pushed with onNext to the Subject given
 * to create, so the Subject's subscribers see the same Orders in arrival order.
 */
package com.lorrorix.travel.data.api;

import com.lorrorix.travel.data.model.Order;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.Subject;

final class SubjectForwardConsumer implements Consumer<Order> {
    private final Subject subject;

    private SubjectForwardConsumer(Subject subject) {
        this.subject = subject;
    }

    static Consumer<Order> create(Subject subject) {
        return new SubjectForwardConsumer(subject);
    }

    @Override
    public final void accept(Order value) {
        subject.onNext(value);
    }
}
