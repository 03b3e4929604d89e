package com.lorrorix.travel.message;

/**
 * Each get() call creates a new SpeechManager. That call copies files and reconfigures the shared
 * synthesizer.
 */
public final class SpeechManagerFactory implements dagger.internal.Factory {

  @Override
  public Object get() {
    return createSpeechManager();
  }

  private static SpeechManager createSpeechManager() {
    return new SpeechManager();
  }

  private static final SpeechManagerFactory instance = new SpeechManagerFactory();

  public static dagger.internal.Factory<SpeechManager> create() {
    return instance;
  }
}
