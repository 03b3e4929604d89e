package com.lorrorix.travel.ui.taxi;

import io.reactivex.c.g;

/**
 * Stateless singleton; ignores its input and always returns onlinePaidMessage().
 */
final class OnlinePaidMapper implements g {
  static final g INSTANCE = new OnlinePaidMapper();

  private OnlinePaidMapper() {
  }
  @Override
  public final Object a(Object value) throws Exception {
    return TaxiPresenter.onlinePaidMessage();
  }
}
