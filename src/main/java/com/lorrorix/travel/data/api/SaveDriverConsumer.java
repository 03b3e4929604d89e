/*
 * Pushes each received value into a TokenStore as a Token, so a value of another type throws
 * ClassCastException; instances come only from create.
 */
package com.lorrorix.travel.data.api;

import com.lorrorix.travel.data.model.Token;
import com.lorrorix.travel.data.state.TokenStore;

import io.reactivex.functions.Consumer;

final class SaveDriverConsumer implements Consumer {
  private final TokenStore tokenStore;
  
  private SaveDriverConsumer(TokenStore tokenStore) {
    this.tokenStore = tokenStore;
  }
  
  static Consumer create(TokenStore tokenStore) {
    return new SaveDriverConsumer(tokenStore);
  }
  
  @Override
  public final void accept(Object x) {
    tokenStore.pushToken((Token) x);
  }
}
