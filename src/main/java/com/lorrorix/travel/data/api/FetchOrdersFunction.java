package com.lorrorix.travel.data.api;

import io.reactivex.c.g;

final class FetchOrdersFunction implements g {
  private final UserRepository instance;
  
  FetchOrdersFunction(UserRepository instance) {
    this.instance = instance;
  }
  
  @Override
  public final Object a(Object x) throws Exception {
    // The input value is ignored; every call asks the held repository for fetchUserInfo.
    return instance.fetchUserInfo();
  }
}
