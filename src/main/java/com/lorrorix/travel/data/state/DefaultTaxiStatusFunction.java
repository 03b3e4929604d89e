package com.lorrorix.travel.data.state;

/**
 * Ignores the previous state and always yields the shared default, so pushing it resets the
 * status.
 */
final class DefaultTaxiStatusFunction implements io.reactivex.c.g
{

  static final io.reactivex.c.g INSTANCE = new DefaultTaxiStatusFunction();

  private DefaultTaxiStatusFunction()
  {
  }

  @Override
  public final Object a( Object ignored ) throws Exception
  {
    return TaxiStatusStore.defaultState();
  }

}
