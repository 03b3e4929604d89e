package com.lorrorix.travel.data.remote;

import com.lorrorix.travel.data.model.Payment;
import com.lorrorix.travel.data.restful.PaymentService;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Payment calls for taxi orders.
 */
public final class PaymentRepository {
    private final PaymentService paymentService;

    public PaymentRepository(PaymentService paymentService) {
        this.paymentService = paymentService;
    }

    /**
     * Sends the bill of the taxi; the receipt map goes out as the request body.
     */
    public Observable<Payment> pay(long taxiId, HashMap<String, String> receipt) {
        return paymentService.sendPayment(taxiId, receipt);
    }

    /**
     * Marks the payment as paid in cash.
     */
    public Observable<Payment> payByCash(long paymentId) {
        return paymentService.paidByCash(paymentId);
    }
}
