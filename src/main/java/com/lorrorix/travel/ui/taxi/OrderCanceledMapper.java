/*
 * Maps any emitted value, which it ignores, to TaxiPresenter's fixed canceled-order message
 * through one shared stateless instance.
 */
package com.lorrorix.travel.ui.taxi;

import io.reactivex.functions.Function;

final class OrderCanceledMapper implements Function {
  static final Function INSTANCE = new OrderCanceledMapper();

  private OrderCanceledMapper() {
  }
  @Override
  public final Object apply(Object value) throws Exception {
    return TaxiPresenter.canceledMessage();
  }
}
