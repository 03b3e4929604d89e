/*
 * Loader that returns the observable from ConfirmOrderAdapter.acceptRideObservable for the one
 * NewOrder it was built with; load ignores its parameter.
 */
package com.lorrorix.travel.ui.share.neworder;

import com.lorrorix.command.Memoized;

final class AcceptOrderSupplier implements Memoized.Loader {
  private final ConfirmOrderAdapter adapter;
  private final NewOrder order;

  AcceptOrderSupplier(ConfirmOrderAdapter adapter, NewOrder order) {
    this.adapter = adapter;
    this.order = order;
  }

  @Override public Object load(Object param) throws Exception {
    return adapter.acceptRideObservable(order);
  }
}
