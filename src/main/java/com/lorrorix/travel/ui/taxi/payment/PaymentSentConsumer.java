/*
 * Handles each send-payment result by having the activity speak its payment-sent announcement; the
 * result value itself is unused.
 */
package com.lorrorix.travel.ui.taxi.payment;

import io.reactivex.functions.Consumer;

final class PaymentSentConsumer implements Consumer {
  private final TaxiPaymentActivity activity;

  PaymentSentConsumer(TaxiPaymentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(Object event) throws Exception {
    activity.setupConnectivityReceiver();
  }
}
