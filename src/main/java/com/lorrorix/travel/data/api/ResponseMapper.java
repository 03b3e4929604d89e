package com.lorrorix.travel.data.api;

import com.lorrorix.travel.data.model.Driver;

import io.reactivex.c.g;

final class ResponseMapper implements g {
  private final UserRepository instance;
  
  ResponseMapper(UserRepository instance) {
    this.instance = instance;
  }
  
  @Override
  public final Object a(Object x) throws Exception {
    // Any item that is not a Driver throws ClassCastException to the caller.
    return UserRepository.toDriverDetail((Driver) x);
  }
}
