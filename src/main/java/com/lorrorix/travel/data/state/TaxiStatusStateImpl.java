/*
 * Concrete TaxiStatusState, plus a Gson TypeAdapter that writes {"taxiStatus": ...} and reads it
 * back. The TaxiStatus value itself goes through the adapter Gson supplies for that class.
 */
package com.lorrorix.travel.data.state;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lorrorix.travel.data.model.TaxiStatus;

import java.io.IOException;

final class TaxiStatusStateImpl extends TaxiStatusStateBase
{

  TaxiStatusStateImpl( TaxiStatus taxiStatus )
  {
    super( taxiStatus );
  }

  public static final class TaxiStatusStateTypeAdapter extends TypeAdapter<TaxiStatusStore.TaxiStatusState>
  {

    private TaxiStatus defaultTaxiStatus = null;

    private final TypeAdapter<TaxiStatus> taxiStatusAdapter;

    public TaxiStatusStateTypeAdapter( com.google.gson.Gson gson )
    {
      taxiStatusAdapter = gson.getAdapter( TaxiStatus.class );
    }

    @Override
    public void write( JsonWriter out, TaxiStatusStore.TaxiStatusState value ) throws IOException
    {
      // A null state becomes JSON null, and read maps JSON null back to a null state.
      if ( value == null )
      {
        out.nullValue();
      }
      else
      {
        out.beginObject();
        out.name( "taxiStatus" );
        taxiStatusAdapter.write( out, value.getTaxiStatus() );
        out.endObject();
      }
    }

    @Override
    public TaxiStatusStore.TaxiStatusState read( JsonReader in ) throws IOException
    {
      if ( in.peek() == JsonToken.NULL )
      {
        in.nextNull();
        return null;
      }
      in.beginObject();
      // defaultTaxiStatus is never set. A JSON object without a "taxiStatus" key leaves taxiStatus
      // null, and the constructor then throws NullPointerException("Null taxiStatus").
      TaxiStatus taxiStatus = this.defaultTaxiStatus;
      while ( in.hasNext() )
      {
        switch ( in.nextName() )
        {
          case "taxiStatus":
            taxiStatus = taxiStatusAdapter.read( in );
            break;

          default:
            // Unknown keys are skipped, so extra fields do not affect the result.
            in.skipValue();
            break;
        }
      }
      in.endObject();
      return new TaxiStatusStateImpl( taxiStatus );
    }
  }
}
