/*
 * Writes messages to Android's log, C3 at error level, X3 and I3 as warnings.
 */
package d.d.p;

import android.util.Log;

/** Stand-in for the first ad network's logger. */
public final class x1 {
  private static final String TAG = "Ads";

  public static void C3(String message, Throwable error) {
    Log.e(TAG, message, error);
  }

  public static void X3(String message) {
    Log.w(TAG, message);
  }

  public static void I3(String message, Throwable error) {
    Log.w(TAG, message, error);
  }
}
