/*
 * Loader for the send-payment command: it ignores its argument and returns the view model's
 * fee-update-then-submit observable on each load.
 */
package com.lorrorix.travel.ui.taxi.payment;

import com.lorrorix.command.Memoized;

final class PaymentRequestFunction implements Memoized.Loader {
  private final TaxiPaymentViewModel viewModel;

  PaymentRequestFunction(TaxiPaymentViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public Object load(Object args) throws Exception {
    return viewModel.requestPaymentWithFees();
  }
}
