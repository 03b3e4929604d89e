package com.lorrorix.travel.ui.taxi.payment;

import io.reactivex.c.f;

/**
 * Speaks the sent prompt for each result. The event value is ignored.
 */
final class PaymentSentConsumer implements f {
  private final TaxiPaymentActivity activity;

  PaymentSentConsumer(TaxiPaymentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(Object event) throws Exception {
    activity.setupConnectivityReceiver();
  }
}
