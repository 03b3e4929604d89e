package com.lorrorix.travel.data.state;

import com.google.gson.t;
import com.google.gson.stream.a_2;
import com.google.gson.stream.b_2;
import com.google.gson.stream.c_2;
import com.lorrorix.travel.data.model.TaxiStatus;

import java.io.IOException;

final class TaxiStatusStateImpl extends TaxiStatusStateBase
{

  TaxiStatusStateImpl( TaxiStatus taxiStatus )
  {
    super( taxiStatus );
  }

  public static final class TaxiStatusStateTypeAdapter extends t<TaxiStatusStore.TaxiStatusState>
  {

    /**
     * Stays null. Input without "taxiStatus" therefore reaches the constructor with null, which
     * throws NullPointerException("Null taxiStatus").
     */
    private TaxiStatus defaultTaxiStatus = null;

    private final t<TaxiStatus> taxiStatusAdapter;

    public TaxiStatusStateTypeAdapter( com.google.gson.f gson )
    {
      taxiStatusAdapter = gson.a( TaxiStatus.class );
    }

    @Override
    public void write( c_2 out, TaxiStatusStore.TaxiStatusState value ) throws IOException
    {
      // A null state takes its own branch, and no "taxiStatus" name is written for it.
      if ( value == null )
      {
        out.f();
      }
      else
      {
        out.d();
        out.a( "taxiStatus" );
        taxiStatusAdapter.write( out, value.getTaxiStatus() );
        out.e();
      }
    }

    @Override
    public TaxiStatusStore.TaxiStatusState read( a_2 in ) throws IOException
    {
      // When the next token is b_2.NULL, the result is null rather than the default state.
      if ( in.f() == b_2.NULL )
      {
        in.j();
        return null;
      }
      in.c();
      TaxiStatus taxiStatus = this.defaultTaxiStatus;
      while ( in.e() )
      {
        switch ( in.g() )
        {
          case "taxiStatus":
            taxiStatus = taxiStatusAdapter.read( in );
            break;

          // Any name other than "taxiStatus" lands here and leaves the status unchanged.
          default:
            in.n();
            break;
        }
      }
      in.d();
      return new TaxiStatusStateImpl( taxiStatus );
    }
  }
}
