package com.lorrorix.travel.data.api;

import io.reactivex.c.f;

final class StartPollingConsumer implements f {
  private final NewOrderManager instance;
  
  StartPollingConsumer(NewOrderManager instance) {
    this.instance = instance;
  }
  
  @Override
  public final void a(Object x) throws Exception {
    // The event value is ignored; every event adds another polling subscription.
    instance.startPolling();
  }
}
