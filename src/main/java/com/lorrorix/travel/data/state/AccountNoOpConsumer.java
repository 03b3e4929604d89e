package com.lorrorix.travel.data.state;

import io.reactivex.c.f;

/**
 * Discards every value. The single shared INSTANCE is reused.
 */
final class AccountNoOpConsumer implements f
{

  static final f INSTANCE = new AccountNoOpConsumer();

  private AccountNoOpConsumer()
  {
  }

  @Override
  public final void a( Object value )
  {
  }

}
