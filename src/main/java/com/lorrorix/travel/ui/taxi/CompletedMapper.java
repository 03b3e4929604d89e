package com.lorrorix.travel.ui.taxi;

import io.reactivex.c.g;

/**
 * Stateless singleton; ignores its input and always returns completedMessage().
 */
final class CompletedMapper implements g {
  static final g INSTANCE  = new CompletedMapper();

  private CompletedMapper() {
  }
  @Override
  public final Object a(Object value) throws Exception {
    return TaxiPresenter.completedMessage();
  }
}
