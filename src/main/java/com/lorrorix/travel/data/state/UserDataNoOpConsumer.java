/*
 * Discards each value it gets; UserDataStore subscribes this shared instance only to start its
 * profile stream.
 */
package com.lorrorix.travel.data.state;

import io.reactivex.functions.Consumer;

final class UserDataNoOpConsumer implements Consumer
{

  static final Consumer INSTANCE = new UserDataNoOpConsumer();

  private UserDataNoOpConsumer()
  {
  }

  @Override
  public final void accept( Object value )
  {
  }

}
