/*
 * Discards each value it gets; TaxiStatusStore subscribes this shared instance only to start its
 * state stream.
 */
package com.lorrorix.travel.data.state;

import io.reactivex.functions.Consumer;

final class TaxiStatusNoOpConsumer implements Consumer
{

  static final Consumer INSTANCE = new TaxiStatusNoOpConsumer();

  private TaxiStatusNoOpConsumer()
  {
  }

  @Override
  public final void accept( Object value )
  {
  }

}
