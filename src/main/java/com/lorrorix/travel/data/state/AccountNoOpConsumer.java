/*
 * Discards each value it gets; AccountStore subscribes this shared instance only to start its
 * state stream.
 */
package com.lorrorix.travel.data.state;

import io.reactivex.functions.Consumer;

final class AccountNoOpConsumer implements Consumer
{

  static final Consumer INSTANCE = new AccountNoOpConsumer();

  private AccountNoOpConsumer()
  {
  }

  @Override
  public final void accept( Object value )
  {
  }

}
