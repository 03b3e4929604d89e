package com.lorrorix.travel.data.state;

import io.reactivex.c.f;

/**
 * Discards every value. The single shared INSTANCE is reused.
 */
final class TokenNoOpConsumer implements f
{

  static final f INSTANCE = new TokenNoOpConsumer();

  private TokenNoOpConsumer()
  {
  }

  @Override
  public final void a( Object value )
  {
  }

}
