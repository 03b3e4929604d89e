/*
 * Binds a manager, an order type and a fetched order; whatever value arrives, such as the grab
 * timer's single tick, it forwards the stored type and order to onGrabSuccess.
 */
package com.lorrorix.travel.data.api;

import com.lorrorix.travel.data.model.BaseOrder;

import io.reactivex.functions.Consumer;

final class GrabSuccessConsumer implements Consumer {
  private final NewOrderManager instance;
  
  private final String type;
  
  private final BaseOrder order;
  
  GrabSuccessConsumer(NewOrderManager instance, String type, BaseOrder order) {
    this.instance = instance;
    this.type = type;
    this.order = order;
  }
  
  @Override
  public final void accept(Object x) throws Exception {
    instance.onGrabSuccess(this.type, this.order);
  }
}
