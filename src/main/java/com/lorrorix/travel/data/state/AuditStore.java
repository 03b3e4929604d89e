/*
 * Loads the stored audit result, an ApiResult, from the t_audit table, or ApiResult.getDefault()
 * when none can be read. That value seeds a scanWith stream whose emissions set the volatile audit
 * field and write it back to the table. The constructor's subscription starts the stream on the io
 * scheduler, so the initial load and write-back happen off the calling thread.
 */
package com.lorrorix.travel.data.state;

import android.support.annotation.Nullable;

public final class AuditStore
{

  private com.lorrorix.travel.data.database.DatabaseHelper dbProvider;

  private com.google.gson.Gson gson;

  /**
   * Null until the seed has been emitted on the io thread.
   */
  private volatile com.lorrorix.travel.data.model.ApiResult audit;

  private io.reactivex.subjects.Subject<io.reactivex.functions.Function<com.lorrorix.travel.data.model.ApiResult, com.lorrorix.travel.data.model.ApiResult>> updates;

  private io.reactivex.Observable<com.lorrorix.travel.data.model.ApiResult> states;

  public AuditStore( com.lorrorix.travel.data.database.DatabaseHelper dbProvider,
      com.google.gson.Gson gson )
  {
    this.dbProvider = dbProvider;
    this.gson = gson;
    // A PublishSubject does not buffer. A function sent before the asynchronous io-thread
    // subscription is in place would not reach scanWith.
    this.updates = io.reactivex.subjects.PublishSubject.create();
    // Each pushed function turns the latest audit into the next one.
    this.states = updates.scanWith( this::loadAudit, ( s, r ) ->
    {
      return r.apply( s );
    } ).replay( 1 ).autoConnect().doOnNext( s ->
    {
      setAudit( s );
    } ).subscribeOn( io.reactivex.schedulers.Schedulers.io() );

    states.subscribe( AuditNoOpConsumer.INSTANCE );
  }

  /**
   * Only empties the table; the audit field keeps its current value.
   */
  public void clear()
  {
    writeAudit( null );
  }

  private void setAudit( com.lorrorix.travel.data.model.ApiResult s )
  {
    this.audit = s;
    persistAudit();
  }

  private com.lorrorix.travel.data.model.ApiResult loadAudit()
  {
    com.lorrorix.travel.data.model.ApiResult audit = queryAudit();
    // An empty table and a failed read both lead to ApiResult.getDefault().
    return audit == null ? com.lorrorix.travel.data.model.ApiResult.getDefault() : audit;
  }

  private com.lorrorix.travel.data.model.ApiResult queryAudit()
  {
    net.sqlcipher.database.SQLiteDatabase database = dbProvider.getDatabase();

    android.database.Cursor cursor = database.rawQuery(
        com.lorrorix.travel.data.model.ApiResult
            .FACTORY
            .selectAll()
            .statement, new String[]{} );

    try
    {
      // Only the first row is mapped; the catch prints the error and falls through to null.
      if ( !cursor.moveToNext() )
      {
        return null;
      }
      return com.lorrorix.travel.data.model.ApiResult.DEFAULT_TYPE.map( cursor );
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

  private void persistAudit()
  {
    writeAudit( audit );
  }

  private synchronized void writeAudit( @Nullable com.lorrorix.travel.data.model.ApiResult audit
  )
  {
    net.sqlcipher.database.SQLiteDatabase database = dbProvider.getDatabaseInstance();
    // Deleting first keeps at most one row; passing null leaves the table empty.
    database.execSQL( "DELETE FROM t_audit" );

    if ( audit == null )
    {
      return;
    }

    com.squareup.sqldelight.SqlDelightStatement insert = com.lorrorix.travel.data.model.ApiResult
            .FACTORY
            .insert
            (
                    audit.auditStatus(),
                    audit.auditRemark()
            );

    //noinspection ConstantConditions
    database.execSQL( insert.statement, insert.args );
  }
}
