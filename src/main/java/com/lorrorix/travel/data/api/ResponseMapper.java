/*
 * Casts each input to Driver, so any other type throws ClassCastException, and converts it with
 * the static UserRepository.toDriverDetail.
 */
package com.lorrorix.travel.data.api;

import com.lorrorix.travel.data.model.Driver;

import io.reactivex.functions.Function;

final class ResponseMapper implements Function {
  private final UserRepository instance;
  
  ResponseMapper(UserRepository instance) {
    this.instance = instance;
  }
  
  @Override
  public final Object apply(Object x) throws Exception {
    return UserRepository.toDriverDetail((Driver) x);
  }
}
