/*
 * Maps each incoming value, which it ignores, to whatever the held repository's fetchUserInfo call
 * returns.
 */
package com.lorrorix.travel.data.api;

import io.reactivex.functions.Function;

final class FetchOrdersFunction implements Function {
  private final UserRepository instance;
  
  FetchOrdersFunction(UserRepository instance) {
    this.instance = instance;
  }
  
  @Override
  public final Object apply(Object x) throws Exception {
    return instance.fetchUserInfo();
  }
}
