/*
 * Update function that ignores the current taxi status state and returns the shared default state;
 * TaxiStatusStore.reset pushes it.
 */
package com.lorrorix.travel.data.state;

final class DefaultTaxiStatusFunction implements io.reactivex.functions.Function
{

  static final io.reactivex.functions.Function INSTANCE = new DefaultTaxiStatusFunction();

  private DefaultTaxiStatusFunction()
  {
  }

  @Override
  public final Object apply( Object ignored ) throws Exception
  {
    return TaxiStatusStore.defaultState();
  }

}
