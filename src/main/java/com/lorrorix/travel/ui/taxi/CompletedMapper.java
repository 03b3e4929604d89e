/*
 * Maps any upstream value, which it ignores, to TaxiPresenter's fixed completed-order message
 * through one shared stateless instance.
 */
package com.lorrorix.travel.ui.taxi;

import io.reactivex.functions.Function;

final class CompletedMapper implements Function {
  static final Function INSTANCE  = new CompletedMapper();

  private CompletedMapper() {
  }
  @Override
  public final Object apply(Object value) throws Exception {
    return TaxiPresenter.completedMessage();
  }
}
