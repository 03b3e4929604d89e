/*
 * Wraps a required TaxiStatus with value equality and a builder that rejects a missing status.
 * Every TaxiStatusState built this way therefore carries a non-null status.
 */
package com.lorrorix.travel.data.state;

import android.support.annotation.NonNull;

import com.lorrorix.travel.data.model.TaxiStatus;

abstract class TaxiStatusStateBase extends TaxiStatusStore.TaxiStatusState
{

  @NonNull
  private final TaxiStatus taxiStatus;

  TaxiStatusStateBase( TaxiStatus taxiStatus )
  {
    // Rejecting null here lets equals and hashCode dereference taxiStatus without checks.
    if ( taxiStatus == null )
    {
      throw new NullPointerException( "Null taxiStatus" );
    }
    this.taxiStatus = taxiStatus;
  }

  @Override
  @NonNull
  public final TaxiStatus getTaxiStatus()
  {
    return taxiStatus;
  }

  @Override
  public String toString()
  {
    return "State{" + "taxiStatus=" + taxiStatus + "}";
  }

  @Override
  public boolean equals( Object o )
  {
    if ( o == this )
    {
      return true;
    }
    if ( o instanceof com.lorrorix.travel.data.state.TaxiStatusStore.TaxiStatusState )
    {
      TaxiStatusStore.TaxiStatusState that = ( TaxiStatusStore.TaxiStatusState ) o;
      // Equal to any TaxiStatusState with an equal status, whatever its subclass.
      return this.taxiStatus.equals( that.getTaxiStatus() );
    }
    return false;
  }

  @Override
  public int hashCode()
  {
    // The hash is 1000003 XOR the status hash; a status hashing to 5 gives 1000006.
    int h = 1;
    h *= 1000003;
    h ^= this.taxiStatus.hashCode();
    return h;
  }

  static final class TaxiStatusStateBaseBuilder extends TaxiStatusStore.TaxiStatusState.TaxiStatusStateBuilder
  {
    private TaxiStatus taxiStatus;

    TaxiStatusStateBaseBuilder()
    {
    }

    @Override
    public final TaxiStatusStateBuilder setTaxiStatus( TaxiStatus taxiStatus )
    {
      this.taxiStatus = taxiStatus;
      return this;
    }

    @Override
    public final TaxiStatusStore.TaxiStatusState build()
    {
      // Collects the names of unset properties. With taxiStatus null the message reads "Missing
      // required properties: taxiStatus".
      String missing = "";
      if ( this.taxiStatus == null )
      {
        missing += " taxiStatus";
      }
      if ( !missing.isEmpty() )
      {
        throw new IllegalStateException( "Missing required properties:" + missing );
      }
      return new com.lorrorix.travel.data.state.TaxiStatusStateImpl( this.taxiStatus );
    }

  }

}
