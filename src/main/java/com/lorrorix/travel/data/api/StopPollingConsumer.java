/*
 * Clears every polling subscription held by the manager each time a value arrives; in the manager
 * these values are logout events.
 */
package com.lorrorix.travel.data.api;

import io.reactivex.functions.Consumer;

final class StopPollingConsumer implements Consumer {
  private final NewOrderManager instance;
  
  StopPollingConsumer(NewOrderManager instance) {
    this.instance = instance;
  }
  
  @Override
  public final void accept(Object x) throws Exception {
    instance.stopPolling();
  }
}
