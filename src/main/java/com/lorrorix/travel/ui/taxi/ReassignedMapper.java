package com.lorrorix.travel.ui.taxi;

import io.reactivex.c.g;

/**
 * Stateless singleton; ignores its input and always returns reassignedMessage().
 */
final class ReassignedMapper implements g {
  static final g INSTANCE = new ReassignedMapper();

  private ReassignedMapper() {
  }
  @Override
  public final Object a(Object value) throws Exception {
    return TaxiPresenter.reassignedMessage();
  }
}
