/*
 * Turns a WebSocket auth success event into a fresh orders refresh event posted on the same bus;
 * the event itself is not read.
 */
package com.lorrorix.travel.data.api;

import com.lorrorix.travel.util.RxBus;

import io.reactivex.functions.Consumer;

final class AuthSuccessConsumer implements Consumer {
  private final RxBus eventBus;
  
  AuthSuccessConsumer(RxBus eventBus) {
    this.eventBus = eventBus;
  }
  
  @Override
  public final void accept(Object x) throws Exception {
    NewOrderManager.postRefresh(eventBus);
  }
}
