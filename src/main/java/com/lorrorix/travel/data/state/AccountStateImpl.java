/*
 * Concrete AccountState, plus a Gson TypeAdapter that writes it as the one-key JSON object
 * {"account": ...} and reads it back. The Place value itself goes through the adapter Gson
 * supplies for Place.
 */
package com.lorrorix.travel.data.state;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lorrorix.travel.data.model.Place;

import java.io.IOException;

final class AccountStateImpl extends AccountStateBase
{

  AccountStateImpl( Place account )
  {
    super( account );
  }

  public static final class AccountStateTypeAdapter extends TypeAdapter<AccountStore.AccountState>
  {

    private Place defaultAccount = null;

    private final TypeAdapter<Place> accountAdapter;

    public AccountStateTypeAdapter( Gson gson )
    {
      accountAdapter = gson.getAdapter( Place.class );
    }

    @Override
    public void write( JsonWriter out, AccountStore.AccountState value ) throws IOException
    {
      // A null state is written as JSON null, and read turns a JSON null back into a null state.
      if ( value == null )
      {
        out.nullValue();
      }
      else
      {
        out.beginObject();
        out.name( "account" );
        accountAdapter.write( out, value.getAccount() );
        out.endObject();
      }
    }

    @Override
    public AccountStore.AccountState read( JsonReader in ) throws IOException
    {
      if ( in.peek() == JsonToken.NULL )
      {
        in.nextNull();
        return null;
      }
      in.beginObject();
      // Starts from defaultAccount, which is never set and stays null, so an object without an
      // "account" key yields a state with no account.
      Place account = this.defaultAccount;
      while ( in.hasNext() )
      {
        switch ( in.nextName() )
        {
          case "account":
            account = accountAdapter.read( in );
            break;

          default:
            // Unknown keys are skipped, so {"account": {...}, "extra": 1} reads the same as
            // {"account": {...}}.
            in.skipValue();
            break;
        }
      }
      in.endObject();
      return new AccountStateImpl( account );
    }
  }
}
