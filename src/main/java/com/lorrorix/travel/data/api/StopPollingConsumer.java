package com.lorrorix.travel.data.api;

import io.reactivex.c.f;

final class StopPollingConsumer implements f {
  private final NewOrderManager instance;
  
  StopPollingConsumer(NewOrderManager instance) {
    this.instance = instance;
  }
  
  @Override
  public final void a(Object x) throws Exception {
    // The event value is ignored; only the disposables container is acted on.
    instance.stopPolling();
  }
}
