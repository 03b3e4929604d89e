/*
 * Shared, stateless consumer that discards every value it receives.
 */
package com.lorrorix.travel.data.api;

import io.reactivex.functions.Consumer;

final class NoopConsumer2 implements Consumer {
  static final Consumer NOOP = new NoopConsumer2();
  
  private NoopConsumer2() {}
  
  @Override
  public final void accept(Object x) {}
}
