package com.lorrorix.travel.data.api;

import io.reactivex.c.f;

final class NoopConsumer2 implements f {
  /**
   * A single stateless instance is shared, and every item is dropped.
   */
  static final f NOOP = new NoopConsumer2();
  
  private NoopConsumer2() {}
  
  @Override
  public final void a(Object x) {}
}
