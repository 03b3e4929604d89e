/*
 * Discards each value it gets; TokenStore subscribes this shared instance only to start its token
 * stream.
 */
package com.lorrorix.travel.data.state;

import io.reactivex.functions.Consumer;

final class TokenNoOpConsumer implements Consumer
{

  static final Consumer INSTANCE = new TokenNoOpConsumer();

  private TokenNoOpConsumer()
  {
  }

  @Override
  public final void accept( Object value )
  {
  }

}
