/*
 * Maps each value emitted by the submit request to the view model's current order, discarding the
 * emitted value itself.
 */
package com.lorrorix.travel.ui.taxi.payment;

import io.reactivex.functions.Function;

final class OrderResultFunction implements Function {
  private final TaxiPaymentViewModel viewModel;

  OrderResultFunction(TaxiPaymentViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public Object apply(Object it) throws Exception {
    return viewModel.getOrder();
  }
}
