/*
 * Keeps the signed-in account as an immutable AccountState. It is loaded from the SQLCipher
 * database at start, changed by pushing functions through a reactive stream, and written back to
 * the account table after every change. The constructor feeds updates into scanWith, seeded by
 * loadInitialState, and shares one upstream through replay(1).autoConnect. It subscribes once so
 * the chain starts on the io scheduler. Each emitted state goes through setCurrentState, which
 * stores it in the volatile field read by getState and then persists it.
 */
package com.lorrorix.travel.data.state;

import android.database.Cursor;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrorix.travel.data.model.Place;

import net.sqlcipher.database.SQLiteDatabase;

public final class AccountStore
{
  private com.lorrorix.travel.data.database.DatabaseHelper dbProvider;

  private com.google.gson.Gson gson;

  /**
   * Stays null until the io thread has emitted the loaded seed, so getState can return null right
   * after construction.
   */
  private volatile AccountStore.AccountState state;

  private io.reactivex.subjects.Subject<io.reactivex.functions.Function<com.lorrorix.travel.data.state.AccountStore
      .AccountState, com.lorrorix.travel.data.state.AccountStore.AccountState>> updates;

  private io.reactivex.Observable<com.lorrorix.travel.data.state.AccountStore.AccountState> states;

  public AccountStore( com.lorrorix.travel.data.database.DatabaseHelper dbProvider,
      com.google.gson.Gson gson )
  {
    this.dbProvider = dbProvider;
    this.gson = gson;
    // A UnicastSubject accepts a single subscriber, which the shared replay connection provides.
    // It buffers functions pushed before that subscriber arrives, and they are applied after the
    // seed.
    this.updates = io.reactivex.subjects.UnicastSubject.create();
    // Each pushed function turns the latest state into the next one.
    this.states = updates.scanWith( this::loadInitialState, ( s, r ) ->
    {
      return r.apply( s );
    } ).replay( 1 ).autoConnect().doOnNext( s ->
    {
      setCurrentState( s );
    } ).subscribeOn( io.reactivex.schedulers.Schedulers.io() );

    // This subscription triggers autoConnect; without it nothing is loaded and no pushed update is
    // applied.
    states.subscribe( AccountNoOpConsumer.INSTANCE );
  }

  public AccountState getState()
  {
    return state;
  }

  public void updateAccount( Place account )
  {
    push( s -> AccountState.builder( s )
        .setAccount( account )
        .build() );
  }

  /**
   * Synchronized so two callers never call the subject's onNext at the same time, which the Rx
   * contract forbids.
   */
  private synchronized void push(
      io.reactivex.functions.Function<AccountState, AccountState> update )
  {
    updates.onNext( update );
  }

  private void setCurrentState( AccountState s )
  {
    this.state = s;
    persistCurrentState();
  }

  private AccountState loadInitialState()
  {
    final Place account = readAccount();
    return AccountState.builder( null )
        .setAccount( account )
        .build();
  }

  private void persistCurrentState()
  {
    // Relies on state being non-null, which holds because it runs only right after setCurrentState
    // assigned it.
    writeAccount( state.getAccount() );
  }

  private synchronized void writeAccount( Place account )
  {
    SQLiteDatabase db = dbProvider.getDatabaseInstance();

    // The table is emptied first so it holds at most one account row; a null account leaves it
    // empty.
    db.execSQL( "DELETE FROM account" );
    if ( account == null )
    {
      return;
    }
    //noinspection ConstantConditions
    final com.squareup.sqldelight.SqlDelightStatement insert = Place.factory.insert( account.accountId(), account.userName(), account
        .avatarUrl(), account.accountType() );
    //noinspection ConstantConditions
    db.execSQL( insert.statement, insert.args );
  }

  private Place readAccount()
  {
    final SQLiteDatabase db = dbProvider.getDatabase();
    Cursor cursor = db.rawQuery( Place.factory.selectAll().statement, new String[]{} );
    try
    {
      // Only the first row is read; an empty table or a mapping exception gives null, which
      // becomes a state with no account.
      if ( cursor.moveToNext() )
      {
        return Place.creator.map( cursor );
      }
    }
    catch ( Exception e )
    {
      e.printStackTrace();
    }
    finally
    {
      cursor.close();
    }
    return null;
  }

  public void clear()
  {
    // Deletes the row at once, then pushes a null account. The state becomes empty, and its later
    // persist deletes the row again.
    writeAccount( null );
    updateAccount( null );
  }

  @AutoValue
  public static abstract class AccountState
  {

    /**
     * Gson hook that returns the adapter defined in AccountStateImpl.
     */
    public static TypeAdapter<AccountState> typeAdapter( Gson gson )
    {
      return new AccountStateImpl.AccountStateTypeAdapter( gson );
    }

    /**
     * A null state gives a builder with no account; otherwise the builder starts from a copy of
     * the given state's account.
     */
    public static AccountStateBuilder builder( @Nullable AccountState state )
    {
      AccountStateBuilder builder = new AccountStateBase.AccountStateBaseBuilder();
      if ( state != null )
      {
        builder.setAccount( state.getAccount() );
      }
      return builder;
    }

    @Nullable
    public abstract Place getAccount();

    public static abstract class AccountStateBuilder
    {
      public abstract AccountStateBuilder setAccount( Place account );

      public abstract AccountState build();

    }

  }

}
