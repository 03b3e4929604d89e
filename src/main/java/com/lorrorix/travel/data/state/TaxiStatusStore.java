/*
 * Holds the current taxi status in memory as a TaxiStatusState, starting from the shared default.
 * Changes arrive as functions pushed through a UnicastSubject into a scanWith stream.
 * replay(1).autoConnect shares one upstream, and the constructor's subscription starts it on the
 * io scheduler. Every emission updates the volatile field read by getCurrentState, and nothing
 * here reads or writes the database.
 */
package com.lorrorix.travel.data.state;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.lorrorix.travel.data.model.TaxiStatus;

public final class TaxiStatusStore
{

  private com.lorrorix.travel.data.database.DatabaseHelper dbProvider;

  private com.google.gson.Gson gson;

  /**
   * Null until the seed has been emitted on the io thread.
   */
  private volatile TaxiStatusStore.TaxiStatusState currentState;

  private io.reactivex.subjects.Subject<io.reactivex.functions.Function<com.lorrorix.travel.data.state.TaxiStatusStore.TaxiStatusState, com.lorrorix.travel.data.state.TaxiStatusStore.TaxiStatusState>> updates;

  private io.reactivex.Observable<com.lorrorix.travel.data.state.TaxiStatusStore.TaxiStatusState> states;

  public TaxiStatusStore( com.lorrorix.travel.data.database.DatabaseHelper dbProvider,
      com.google.gson.Gson gson )
  {
    this.dbProvider = dbProvider;
    this.gson = gson;
    this.updates = io.reactivex.subjects.UnicastSubject.create();
    // Each pushed function turns the latest state into the next one.
    this.states = updates.scanWith( new com.lorrorix.travel.data.state.InitialTaxiStatusCallable( this ),
        ( s, r ) ->
        {
          return r.apply( s );
        } ).replay( 1 ).autoConnect().doOnNext( s ->
    {
      // doOnNext sits after autoConnect, so it runs once for each subscriber of getStates as well
      // as for the constructor's subscription, assigning the same state each time.
      setCurrentState( s );
    } ).subscribeOn( io.reactivex.schedulers.Schedulers.io() );

    states.subscribe( TaxiStatusNoOpConsumer.INSTANCE );
  }

  private void setCurrentState( TaxiStatusState s )
  {
    this.currentState = s;
  }

  /**
   * New subscribers first get the latest state from replay(1), then each later one.
   */
  public io.reactivex.Observable<TaxiStatusStore.TaxiStatusState> getStates()
  {
    return states;
  }

  public TaxiStatusStore.TaxiStatusState getCurrentState()
  {
    return currentState;
  }

  /**
   * Synchronized so concurrent callers never call the subject's onNext at the same time, which the
   * Rx contract forbids.
   */
  private synchronized void push( io.reactivex.functions.Function<TaxiStatusState, TaxiStatusState> update )
  {
    updates.onNext( update );
  }

  public void updateTaxiStatus( TaxiStatus status )
  {
    // Copies the current state and replaces its status; a null status makes build throw
    // IllegalStateException inside the stream.
    push( s -> TaxiStatusStore.TaxiStatusState.builder( s ).setTaxiStatus( status ).build() );
  }

  static TaxiStatusState initialState()
  {
    return TaxiStatusStore.TaxiStatusState.getDefault();
  }

  static final TaxiStatusState defaultState() throws Exception
  {
    return TaxiStatusStore.TaxiStatusState.getDefault();
  }

  public void reset()
  {
    push( DefaultTaxiStatusFunction.INSTANCE );
  }

  @AutoValue
  public static abstract class TaxiStatusState
  {
    private static volatile TaxiStatusState defaultInstance;

    public static TaxiStatusState getDefault()
    {
      // Double-checked lazy creation. The volatile field plus the second check under the lock keep
      // a single default instance even when two threads arrive first together.
      if ( defaultInstance == null )
      {
        synchronized ( OrderStateStore.State.class )
        {
          if ( defaultInstance == null )
          {
            defaultInstance = TaxiStatusState.builder( null ).build();
          }
        }
      }
      return defaultInstance;
    }

    public static com.google.gson.TypeAdapter<TaxiStatusState> typeAdapter( com.google.gson.Gson gson )
    {
      return new com.lorrorix.travel.data.state.TaxiStatusStateImpl.TaxiStatusStateTypeAdapter(
          gson );
    }

    /**
     * A null state starts the builder from TaxiStatus.getDefault(); otherwise it copies the given
     * state's status.
     */
    public static TaxiStatusStateBuilder builder( @Nullable TaxiStatusState state )
    {
      TaxiStatusStateBuilder builder = new TaxiStatusStateBase.TaxiStatusStateBaseBuilder();
      if ( state == null )
      {
        builder.setTaxiStatus( TaxiStatus.getDefault() );
      }
      else
      {
        builder.setTaxiStatus( state.getTaxiStatus() );
      }
      return builder;
    }

    @NonNull
    public abstract TaxiStatus getTaxiStatus();

    public static abstract class TaxiStatusStateBuilder
    {
      public abstract TaxiStatusStateBuilder setTaxiStatus( TaxiStatus status );

      public abstract TaxiStatusStore.TaxiStatusState build();

    }
  }
}
