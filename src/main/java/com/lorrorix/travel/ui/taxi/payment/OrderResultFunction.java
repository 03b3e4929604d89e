package com.lorrorix.travel.ui.taxi.payment;

import io.reactivex.c.g;

/**
 * Discards the response and returns the view model's order as it stands when the response arrives.
 */
final class OrderResultFunction implements g {
  private final TaxiPaymentViewModel viewModel;

  OrderResultFunction(TaxiPaymentViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public Object a(Object it) throws Exception {
    return viewModel.getOrder();
  }
}
