package com.lorrorix.travel.data.api;

import com.lorrorix.travel.util.RxBus;

import io.reactivex.c.f;

final class AuthSuccessConsumer implements f {
  private final RxBus eventBus;
  
  AuthSuccessConsumer(RxBus eventBus) {
    this.eventBus = eventBus;
  }
  
  @Override
  public final void a(Object x) throws Exception {
    // The auth event's value is ignored; the only effect is posting an OrdersEvent.
    NewOrderManager.postRefresh(eventBus);
  }
}
