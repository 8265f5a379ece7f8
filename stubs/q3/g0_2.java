// Stand-in for the Google Mobile Ads SDK (not served here); see README. Ads are not rebuilt.
package q3;

import android.util.Log;

/** The SDK's log. */
public final class g0_2 {
    private static final String TAG = "Ads";

    public static void e(String message) {
        Log.d(TAG, message);
    }

    public static void h(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void k(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void l(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
