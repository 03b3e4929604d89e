/*
 * Maps any upstream value, which it ignores, to TaxiPresenter's fixed reassigned message through
 * one shared stateless instance.
 */
package com.lorrorix.travel.ui.taxi;

import io.reactivex.functions.Function;

final class ReassignedMapper implements Function {
  static final Function INSTANCE = new ReassignedMapper();

  private ReassignedMapper() {
  }
  @Override
  public final Object apply(Object value) throws Exception {
    return TaxiPresenter.reassignedMessage();
  }
}
