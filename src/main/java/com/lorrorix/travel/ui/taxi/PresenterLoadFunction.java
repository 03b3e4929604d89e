/*
 * Adapts a TaxiPresenter into a Memoized loader: each load ignores its argument and returns that
 * presenter's next-action observable from loadOrder.
 */
package com.lorrorix.travel.ui.taxi;

import com.lorrorix.command.Memoized;

final class PresenterLoadFunction implements Memoized.Loader {
  private final TaxiPresenter presenter;

  PresenterLoadFunction(TaxiPresenter presenter) {
    this.presenter = presenter;
  }
  @Override
  public final Object load(Object value) throws Exception {
    return presenter.loadOrder();
  }
}
