package com.lorrorix.travel.data.state;

import io.reactivex.c.f;

/**
 * Discards every value. The single shared INSTANCE is reused.
 */
final class UserDataNoOpConsumer implements f
{

  static final f INSTANCE = new UserDataNoOpConsumer();

  private UserDataNoOpConsumer()
  {
  }

  @Override
  public final void a( Object value )
  {
  }

}
