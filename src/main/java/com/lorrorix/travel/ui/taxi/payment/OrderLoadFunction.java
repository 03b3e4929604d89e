/*
 * Loader that, when run, asks the view model to fetch the order with the view model's current
 * order id through the order manager it was given; the load argument is ignored.
 */
package com.lorrorix.travel.ui.taxi.payment;

import com.lorrorix.command.Memoized;
import com.lorrorix.travel.data.api.TaxiOrderManager;

final class OrderLoadFunction implements Memoized.Loader {
  private final TaxiPaymentViewModel viewModel;
  private final TaxiOrderManager paymentDataSource;

  OrderLoadFunction(TaxiPaymentViewModel viewModel, TaxiOrderManager paymentDataSource) {
    this.viewModel = viewModel;
    this.paymentDataSource = paymentDataSource;
  }

  @Override
  public Object load(Object args) throws Exception {
    return viewModel.loadOrder(paymentDataSource);
  }
}
