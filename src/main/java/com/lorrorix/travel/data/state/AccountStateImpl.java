package com.lorrorix.travel.data.state;

import com.google.gson.f;
import com.google.gson.t;
import com.google.gson.stream.a_2;
import com.google.gson.stream.b_2;
import com.google.gson.stream.c_2;
import com.lorrorix.travel.data.model.Place;

import java.io.IOException;

final class AccountStateImpl extends AccountStateBase
{

  AccountStateImpl( Place account )
  {
    super( account );
  }

  public static final class AccountStateTypeAdapter extends t<AccountStore.AccountState>
  {

    /**
     * Stays null, so input without an "account" entry yields a state with no account.
     */
    private Place defaultAccount = null;

    private final t<Place> accountAdapter;

    public AccountStateTypeAdapter( f gson )
    {
      accountAdapter = gson.a( Place.class );
    }

    @Override
    public void write( c_2 out, AccountStore.AccountState value ) throws IOException
    {
      // A null state takes its own branch, and no "account" name is written for it.
      if ( value == null )
      {
        out.f();
      }
      else
      {
        out.d();
        out.a( "account" );
        accountAdapter.write( out, value.getAccount() );
        out.e();
      }
    }

    @Override
    public AccountStore.AccountState read( a_2 in ) throws IOException
    {
      // When the next token is b_2.NULL, the result is null rather than a state with no account.
      if ( in.f() == b_2.NULL )
      {
        in.j();
        return null;
      }
      in.c();
      Place account = this.defaultAccount;
      while ( in.e() )
      {
        switch ( in.g() )
        {
          case "account":
            account = accountAdapter.read( in );
            break;

          // Any name other than "account" lands here and leaves account unchanged.
          default:
            in.n();
            break;
        }
      }
      in.d();
      return new AccountStateImpl( account );
    }
  }
}
