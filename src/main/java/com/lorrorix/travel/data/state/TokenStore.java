/*
 * Keeps the access token in memory and in the t_token table. Tokens given to pushToken travel as
 * replace-functions through a serialized UnicastSubject into a scanWith stream seeded from the
 * table. Each emission passes through setToken, which stores the token and rewrites the table.
 * getTokenStream exposes that stream and replays the latest token to each new subscriber.
 */
package com.lorrorix.travel.data.state;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class TokenStore
{

  private com.lorrorix.travel.data.database.DatabaseHelper dbProvider;

  private com.google.gson.Gson gson;

  /**
   * Starts at the default token, so getToken returns it until the stored token has been loaded on
   * the io thread.
   */
  private volatile com.lorrorix.travel.data.model.Token token =
      com.lorrorix.travel.data.model.Token.getDefault();

  private io.reactivex.subjects.Subject<io.reactivex.functions.Function<com.lorrorix.travel.data.model.Token, com.lorrorix.travel.data.model.Token>> updates;

  private io.reactivex.Observable<com.lorrorix.travel.data.model.Token> states;

  public TokenStore( com.lorrorix.travel.data.database.DatabaseHelper dbProvider,
      com.google.gson.Gson gson )
  {
    this.dbProvider = dbProvider;
    this.gson = gson;
    // toSerialized keeps onNext calls from different threads from overlapping. The UnicastSubject
    // buffers functions until the io-thread subscription arrives.
    this.updates = io.reactivex.subjects.UnicastSubject.<io.reactivex.functions.Function<com.lorrorix.travel.data.model.Token, com.lorrorix.travel.data.model.Token>>create().toSerialized();
    // Each pushed function turns the latest token into the next one.
    this.states = updates.scanWith( this::loadToken, ( s, r ) ->
    {
      return r.apply( s );
    } ).replay( 1 ).autoConnect().doOnNext( this::setToken ).subscribeOn( io.reactivex.schedulers.Schedulers.io() );

    // This subscription triggers autoConnect; without it no token is loaded and no pushed token is
    // applied.
    states.subscribe( TokenNoOpConsumer.INSTANCE );
  }

  /**
   * Runs from the stream's doOnNext, which sits after autoConnect, so it runs for every subscriber
   * of getTokenStream too and each run rewrites the table. A direct call stores and writes a token
   * without going through the stream.
   */
  public synchronized void setToken( com.lorrorix.travel.data.model.Token token )
  {
    this.token = token;
    persistToken();
  }

  public io.reactivex.Observable<com.lorrorix.travel.data.model.Token> getTokenStream()
  {
    return states;
  }

  public synchronized com.lorrorix.travel.data.model.Token getToken()
  {
    return token;
  }

  static final com.lorrorix.travel.data.model.Token identity( @NonNull com.lorrorix.travel.data.model.Token token ) throws Exception
  {
    return token;
  }

  public synchronized void pushToken( @NonNull com.lorrorix.travel.data.model.Token token )
  {
    updates.onNext( new com.lorrorix.travel.data.state.TokenSaveFunction( token ) );
  }

  private com.lorrorix.travel.data.model.Token loadToken()
  {
    com.lorrorix.travel.data.model.Token token = queryToken();
    // An empty table and a failed read both lead to Token.getDefault().
    return token == null ? com.lorrorix.travel.data.model.Token.getDefault() : token;
  }

  private com.lorrorix.travel.data.model.Token queryToken()
  {
    net.sqlcipher.database.SQLiteDatabase database = dbProvider.getDatabase();

    android.database.Cursor cursor = database.rawQuery(
        com.lorrorix.travel.data.model.Token.creator
            .selectAll()
            .statement, new String[]{} );

    try
    {
      if ( !cursor.moveToNext() )
      {
        return null;
      }
      // Only the first row is mapped; an exception is printed and the method falls through to
      // null.
      return com.lorrorix.travel.data.model.Token.parcelCreator.map( cursor );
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

  private void persistToken()
  {
    writeToken( token );
  }

  private synchronized void writeToken( @Nullable com.lorrorix.travel.data.model.Token token )
  {
    net.sqlcipher.database.SQLiteDatabase database = dbProvider.getDatabaseInstance();
    // Deleting first keeps at most one row; passing null leaves the table empty.
    database.execSQL( "DELETE FROM t_token" );

    if ( token == null )
    {
      return;
    }

    com.squareup.sqldelight.SqlDelightStatement insert = com.lorrorix.travel.data.model.Token
        .creator
        .insert
            (
                token.getName(),
                token.getCode(),
                token.getStartTime(),
                token.getEndTime()
            );

    //noinspection ConstantConditions
    database.execSQL( insert.statement, insert.args );
  }

  /**
   * Deletes the row at once, then pushes the default token. When that token reaches setToken it is
   * written back, so the table ends up holding the default token's row.
   */
  public synchronized void clearToken()
  {
    writeToken( null );
    pushToken( com.lorrorix.travel.data.model.Token.getDefault() );
  }
}
