/*
 * Consumer that casts each value to Order and pushes it into the wrapped Subject; startTaxi uses
 * it to feed inProgressSubject. A value that is not an Order fails the cast.
 */
package com.lorrorix.travel.data.api;

import com.lorrorix.travel.data.model.Order;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.Subject;

final class SubjectNextConsumer implements Consumer {
    private final Subject subject;

    private SubjectNextConsumer(Subject subject) {
        this.subject = subject;
    }

    static Consumer create(Subject subject) {
        return new SubjectNextConsumer(subject);
    }

    @Override
    public final void accept(Object order) {
        subject.onNext((Order) order);
    }
}
