package com.lorrorix.travel.message;

/**
 * A single shared instance. Each get() call creates a new TraceManager.
 */
public final class TraceManagerFactory implements dagger.internal.Factory {

  @Override
  public Object get() {
    return createTraceManager();
  }

  private static TraceManager createTraceManager() {
    return new TraceManager();
  }

  private static final TraceManagerFactory instance = new TraceManagerFactory();

  public static dagger.internal.Factory<TraceManager> create() {
    return instance;
  }
}
