package com.lorrorix.travel.data.api;

import com.lorrorix.travel.data.model.Span;
import com.lorrorix.travel.data.state.TokenStore;

import io.reactivex.c.f;

final class SaveDriverConsumer implements f {
  private final TokenStore tokenStore;
  
  private SaveDriverConsumer(TokenStore tokenStore) {
    this.tokenStore = tokenStore;
  }
  
  static f create(TokenStore tokenStore) {
    return new SaveDriverConsumer(tokenStore);
  }
  
  @Override
  public final void a(Object x) {
    // Each item must be a Span; it is handed straight to pushToken.
    tokenStore.pushToken((Span) x);
  }
}
