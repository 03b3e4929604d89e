/*
 * Supplies the seed for TaxiStatusStore's scanWith stream: the shared default state, not anything
 * read from storage.
 */
package com.lorrorix.travel.data.state;

import java.util.concurrent.Callable;

final class InitialTaxiStatusCallable implements Callable<TaxiStatusStore.TaxiStatusState>
{

  private final TaxiStatusStore store;

  InitialTaxiStatusCallable( TaxiStatusStore store )
  {
    this.store = store;
  }

  @Override
  public final TaxiStatusStore.TaxiStatusState call()
  {
    return TaxiStatusStore.initialState();
  }

}
