/*
 * Loader that returns the observable from ConfirmOrderAdapter.pickRideObservable for the order it
 * holds; load ignores its parameter.
 */
package com.lorrorix.travel.ui.share.neworder;

import com.lorrorix.command.Memoized;

final class OrderPickSupplier implements Memoized.Loader {
  private final ConfirmOrderAdapter adapter;
  private final NewOrder order;

  OrderPickSupplier(ConfirmOrderAdapter adapter, NewOrder order) {
    this.adapter = adapter;
    this.order = order;
  }

  @Override public Object load(Object param) throws Exception {
    return adapter.pickRideObservable(order);
  }
}
