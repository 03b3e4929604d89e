package com.lorrorix.travel.ui.taxi;

import io.reactivex.c.g;

/**
 * Stateless singleton; ignores its input and always returns onBoardMessage().
 */
final class OnBoardMapper implements g {
  static final g INSTANCE = new OnBoardMapper();

  private OnBoardMapper() {
  }

  @Override
  public final Object a(Object value) throws Exception {
    return TaxiPresenter.onBoardMessage();
  }
}
