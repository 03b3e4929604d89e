package com.lorrorix.travel.data.state;

import io.reactivex.c.f;

/**
 * Discards every value. The single shared INSTANCE is reused.
 */
final class AuditNoOpConsumer implements f
{

  static final f INSTANCE = new AuditNoOpConsumer();

  private AuditNoOpConsumer()
  {
  }

  @Override
  public final void a( Object value )
  {
  }

}
