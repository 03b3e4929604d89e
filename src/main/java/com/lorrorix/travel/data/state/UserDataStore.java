/*
 * Keeps the user's Profile in memory and in the user_data table. The stored profile, or
 * Profile.getDefault() when none can be read, seeds a scanWith stream, and updateUserData pushes
 * replace-functions through a UnicastSubject. Each emission passes through setUserData, which sets
 * the volatile field and rewrites the table. getUserDataStream exposes the stream and replays the
 * latest profile to new subscribers.
 */
package com.lorrorix.travel.data.state;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class UserDataStore
{

  private com.lorrorix.travel.data.database.DatabaseHelper dbProvider;

  private com.google.gson.Gson gson;

  /**
   * Null until the seed has been emitted on the io thread.
   */
  private volatile com.lorrorix.travel.data.model.Profile userData;

  private io.reactivex.subjects.Subject<io.reactivex.functions.Function<com.lorrorix.travel.data.model.Profile, com.lorrorix.travel.data.model.Profile>> updates;

  private io.reactivex.Observable<com.lorrorix.travel.data.model.Profile> states;

  public UserDataStore( com.lorrorix.travel.data.database.DatabaseHelper dbProvider,
      com.google.gson.Gson gson )
  {
    this.dbProvider = dbProvider;
    this.gson = gson;
    // The UnicastSubject buffers functions sent before the io-thread subscription and applies them
    // after the seed.
    this.updates = io.reactivex.subjects.UnicastSubject.create();
    // Each pushed function turns the latest user data into the next one.
    this.states = updates.scanWith( this::loadUserData, ( s, r ) ->
    {
      return r.apply( s );
    } ).replay( 1 ).autoConnect().doOnNext( s ->
    {
      // doOnNext sits after autoConnect, so it runs for every subscriber of getUserDataStream as
      // well as the constructor's, and each run rewrites the table.
      setUserData( s );
    } ).subscribeOn( io.reactivex.schedulers.Schedulers.io() );

    states.subscribe( UserDataNoOpConsumer.INSTANCE );
  }

  private void setUserData( com.lorrorix.travel.data.model.Profile s )
  {
    this.userData = s;
    persistUserData();
  }

  public io.reactivex.Observable<com.lorrorix.travel.data.model.Profile> getUserDataStream()
  {
    return states;
  }

  public com.lorrorix.travel.data.model.Profile getUserData()
  {
    return userData;
  }

  static final com.lorrorix.travel.data.model.Profile identity( @NonNull com.lorrorix.travel.data.model.Profile userData ) throws Exception
  {
    return userData;
  }

  public void updateUserData( @NonNull com.lorrorix.travel.data.model.Profile userData )
  {
    updates.onNext( new com.lorrorix.travel.data.state.UserDataSaveFunction( userData ) );
  }

  private com.lorrorix.travel.data.model.Profile loadUserData()
  {
    com.lorrorix.travel.data.model.Profile profile = queryUserData();
    // An empty table and a failed read both lead to Profile.getDefault().
    return profile == null ? com.lorrorix.travel.data.model.Profile.getDefault() : profile;
  }

  private com.lorrorix.travel.data.model.Profile queryUserData()
  {
    net.sqlcipher.database.SQLiteDatabase database = dbProvider.getDatabase();

    android.database.Cursor cursor = database.rawQuery( com.lorrorix.travel.data.model.Profile
        .creator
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
      return com.lorrorix.travel.data.model.Profile.parcelCreator.map( cursor );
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

  private void persistUserData()
  {
    writeUserData( userData );
  }

  private synchronized void writeUserData( @Nullable com.lorrorix.travel.data.model.Profile userData
  )
  {
    net.sqlcipher.database.SQLiteDatabase database = dbProvider.getDatabaseInstance();
    // Deleting first keeps at most one row; passing null leaves the table empty.
    database.execSQL( "DELETE FROM user_data" );

    if ( userData == null )
    {
      return;
    }

    com.squareup.sqldelight.SqlDelightStatement insert = com.lorrorix.travel.data.model.Profile
        .creator
        .insert
            (
                userData.getId(),
                userData.getUsername(),
                userData.getPhoneNumber(),
                userData.getAvatar()
            );

    //noinspection ConstantConditions
    database.execSQL( insert.statement, insert.args );
  }

  /**
   * Only empties the table; the userData field and the stream keep the last profile.
   */
  public synchronized void clearUserData()
  {
    writeUserData( null );
  }
}
