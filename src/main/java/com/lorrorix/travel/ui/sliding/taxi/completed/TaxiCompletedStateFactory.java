/*
 * Dagger factory for TaxiCompletedState: one shared factory instance, but each get() builds a
 * fresh state through create(), so no state is shared between callers.
 */
package com.lorrorix.travel.ui.sliding.taxi.completed;

import dagger.internal.Factory;

public final class TaxiCompletedStateFactory implements Factory<TaxiCompletedState> {
  private static final TaxiCompletedStateFactory INSTANCE = new TaxiCompletedStateFactory();

  @Override
  public final TaxiCompletedState get() {
    return create();
  }

  private static TaxiCompletedState create() {
    return new TaxiCompletedState();
  }

  public static Factory<TaxiCompletedState> factory() {
    return INSTANCE;
  }
}
