package com.lorrorix.travel.data.api;

import com.lorrorix.travel.data.model.Order;

import io.reactivex.c.f;
import io.reactivex.i.d;

final class SubjectNextConsumer implements f {
    private final d subject;

    private SubjectNextConsumer(d subject) {
        this.subject = subject;
    }

    static f create(d subject) {
        return new SubjectNextConsumer(subject);
    }

    /**
     * Forwards each received order to the wrapped subject. The value must be an Order.
     */
    @Override
    public final void a(Object order) {
        subject.b_((Order) order);
    }
}
