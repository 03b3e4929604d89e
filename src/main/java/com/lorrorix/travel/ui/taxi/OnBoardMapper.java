/*
 * Maps any upstream value, which it ignores, to TaxiPresenter's fixed on-board message through one
 * shared stateless instance.
 */
package com.lorrorix.travel.ui.taxi;

import io.reactivex.functions.Function;

final class OnBoardMapper implements Function {
  static final Function INSTANCE = new OnBoardMapper();

  private OnBoardMapper() {
  }

  @Override
  public final Object apply(Object value) throws Exception {
    return TaxiPresenter.onBoardMessage();
  }
}
