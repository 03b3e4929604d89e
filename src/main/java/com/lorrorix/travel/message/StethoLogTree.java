/*
 * Timber tree that writes each log call to logcat through DebugTree and also to the Stetho
 * inspector console when one is active. Android log priorities are mapped to console levels on the
 * way.
 */
package com.lorrorix.travel.message;

import static android.util.Log.ASSERT;
import static android.util.Log.DEBUG;
import static android.util.Log.ERROR;
import static android.util.Log.INFO;
import static android.util.Log.VERBOSE;
import static android.util.Log.WARN;

import com.facebook.stetho.inspector.console.CLog;
import com.facebook.stetho.inspector.console.ConsolePeerManager;
import com.facebook.stetho.inspector.protocol.module.Console;

public final class StethoLogTree extends timber.log.Timber.DebugTree {

  private static void writeToConsole(int priority, String message) {
    // getInstanceOrNull returns null when no console peer manager exists, and then only logcat
    // gets the message.
    if (ConsolePeerManager.getInstanceOrNull() != null) {
      final Console.MessageLevel messageLevel;
      // VERBOSE and DEBUG share the console's DEBUG level, and ASSERT joins ERROR. Any other
      // priority falls back to LOG, so messageLevel is always assigned.
      switch (priority) {
        case DEBUG:
        case VERBOSE:
          messageLevel = Console.MessageLevel.DEBUG;
          break;
        case INFO:
          messageLevel = Console.MessageLevel.LOG;
          break;
        case WARN:
          messageLevel = Console.MessageLevel.WARNING;
          break;
        case ERROR:
        case ASSERT:
          messageLevel = Console.MessageLevel.ERROR;
          break;
        default:
          messageLevel = Console.MessageLevel.LOG;
          break;
      }
      CLog.writeToConsole(messageLevel, Console.MessageSource.OTHER, message);
    }
  }

  private LogTarget sink;

  public StethoLogTree(LogTarget sink) {
    this.sink = sink;
  }

  @Override
  protected void log(int priority, String tag, String message,
      Throwable t) {
    super.log(priority, tag, message, t);
    // Only the message reaches the console; the tag and throwable go to super.log alone.
    writeToConsole(priority, message);
  }
}
