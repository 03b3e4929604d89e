/*
 * Binds a manager to one order so that any value reaching it, in practice a grab error, shows the
 * manager's failure notification for that order.
 */
package com.lorrorix.travel.data.api;

import com.lorrorix.travel.data.model.BaseOrder;

import io.reactivex.functions.Consumer;

final class GrabFailedConsumer implements Consumer {
  private final NewOrderManager instance;
  
  private final BaseOrder order;
  
  GrabFailedConsumer(NewOrderManager instance, BaseOrder order) {
    this.instance = instance;
    this.order = order;
  }
  
  @Override
  public final void accept(Object x) throws Exception {
    instance.onGrabFailed(this.order);
  }
}
