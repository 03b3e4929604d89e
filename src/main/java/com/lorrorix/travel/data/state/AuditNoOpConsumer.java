/*
 * Discards each value it gets; AuditStore subscribes this shared instance only to start its audit
 * stream.
 */
package com.lorrorix.travel.data.state;

import io.reactivex.functions.Consumer;

final class AuditNoOpConsumer implements Consumer
{

  static final Consumer INSTANCE = new AuditNoOpConsumer();

  private AuditNoOpConsumer()
  {
  }

  @Override
  public final void accept( Object value )
  {
  }

}
