/*
 * Consumer for the reject command's results: any value, whatever it holds, triggers the adapter's
 * reloadOrders.
 */
package com.lorrorix.travel.ui.share.neworder;

import io.reactivex.functions.Consumer;

final class ReloadConsumer implements Consumer {
  private final ConfirmOrderAdapter adapter;

  ReloadConsumer(ConfirmOrderAdapter adapter) {
    this.adapter = adapter;
  }

  @Override public void accept(Object param) throws Exception {
    adapter.reloadOrders();
  }
}
