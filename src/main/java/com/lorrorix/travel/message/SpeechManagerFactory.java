package com.lorrorix.travel.message;

/**
 * Each a() call creates a new SpeechManager. That call copies files and reconfigures the shared
 * synthesizer.
 */
public final class SpeechManagerFactory implements a.a.b_2 {

  @Override
  public Object a() {
    return createSpeechManager();
  }

  private static SpeechManager createSpeechManager() {
    return new SpeechManager();
  }

  private static final SpeechManagerFactory instance = new SpeechManagerFactory();

  public static a.a.b_2<SpeechManager> create() {
    return instance;
  }
}
