package com.lorrorix.travel.ui.taxi;

import io.reactivex.c.g;

/**
 * Stateless singleton; ignores its input and always returns canceledMessage().
 */
final class OrderCanceledMapper implements g {
  static final g INSTANCE = new OrderCanceledMapper();

  private OrderCanceledMapper() {
  }
  @Override
  public final Object a(Object value) throws Exception {
    return TaxiPresenter.canceledMessage();
  }
}
