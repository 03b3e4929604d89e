/*
 * Click listener that forwards every click on the send button to the activity, which executes the
 * send-payment command.
 */
package com.lorrorix.travel.ui.taxi.payment;

import android.view.View;

final class SendPaymentClickListener implements View.OnClickListener {
  private final TaxiPaymentActivity activity;

  SendPaymentClickListener(TaxiPaymentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onSendClicked();
  }
}
