/*
 * Starts a new polling subscription on the manager for every value received; in the manager these
 * values are refresh events, throttled upstream.
 */
package com.lorrorix.travel.data.api;

import io.reactivex.functions.Consumer;

final class StartPollingConsumer implements Consumer {
  private final NewOrderManager instance;
  
  StartPollingConsumer(NewOrderManager instance) {
    this.instance = instance;
  }
  
  @Override
  public final void accept(Object x) throws Exception {
    instance.startPolling();
  }
}
