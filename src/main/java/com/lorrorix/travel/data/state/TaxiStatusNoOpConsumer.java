package com.lorrorix.travel.data.state;

import io.reactivex.c.f;

/**
 * Discards every value. The single shared INSTANCE is reused.
 */
final class TaxiStatusNoOpConsumer implements f
{

  static final f INSTANCE = new TaxiStatusNoOpConsumer();

  private TaxiStatusNoOpConsumer()
  {
  }

  @Override
  public final void a( Object value )
  {
  }

}
