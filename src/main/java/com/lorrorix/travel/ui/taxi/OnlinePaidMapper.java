/*
 * Maps any upstream value, which it ignores, to TaxiPresenter's fixed online-paid message through
 * one shared stateless instance.
 */
package com.lorrorix.travel.ui.taxi;

import io.reactivex.functions.Function;

final class OnlinePaidMapper implements Function {
  static final Function INSTANCE = new OnlinePaidMapper();

  private OnlinePaidMapper() {
  }
  @Override
  public final Object apply(Object value) throws Exception {
    return TaxiPresenter.onlinePaidMessage();
  }
}
