package com.lorrorix.travel.message;

/**
 * A single shared instance. Each a() call creates a new TraceManager.
 */
public final class TraceManagerFactory implements a.a.b_2 {

  @Override
  public Object a() {
    return createTraceManager();
  }

  private static TraceManager createTraceManager() {
    return new TraceManager();
  }

  private static final TraceManagerFactory instance = new TraceManagerFactory();

  public static a.a.b_2<TraceManager> create() {
    return instance;
  }
}
