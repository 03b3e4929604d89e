/*
 * Stand-in for the logging library `logging.core`, which no package registry serves.
 * It has only the members that the app calls, and hands every line on to android.util.Log.
 */
package logging.core;

import android.util.Log;

public final class Logger {
    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void debug(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void i(String message, Object... args) {
        Log.i(TAG, format(message, args));
    }

    public static void e(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    // Formats only when arguments are given, so a bare '%' in a plain message is kept as it is.
    private static String format(String message, Object... args) {
        return args == null || args.length == 0 ? message : String.format(message, args);
    }
}
