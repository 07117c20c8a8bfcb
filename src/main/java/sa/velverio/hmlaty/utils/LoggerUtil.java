package sa.velverio.hmlaty.utils;

import android.util.Log;

import sa.velverio.hmlaty.BuildConfig;

/**
 * Log wrapper; silent in release builds, since Hawk passes stored values (tokens, cached bodies)
 * through d().
 */
public class LoggerUtil {

    private static final String TAG = "hmlaty";

    public static void d(String message) {
        if (BuildConfig.DEBUG) Log.d(TAG, String.valueOf(message));
    }

    public static void i(String message) {
        if (BuildConfig.DEBUG) Log.i(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
