/*
 * Holds the payment state of express, taxi and ride orders, each as an immutable id plus state
 * string.
 */
package com.lorrorix.travel.data.Eventbus;

public class PaymentEvent {
    public static class ExpressPaymentEvent {
        public final long id;
        public final String state;

        public ExpressPaymentEvent(long id, String state) {
            this.id = id;
            this.state = state;
        }
    }

    public static class TaxiPaymentEvent {
        public final long id;
        public final String state;

        public TaxiPaymentEvent(long id, String state) {
            this.id = id;
            this.state = state;
        }
    }

    public static class RidePaymentEvent {
        public final long id;
        public final String state;

        public RidePaymentEvent(long id, String state) {
            this.id = id;
            this.state = state;
        }
    }
}
