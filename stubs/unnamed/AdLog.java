package unnamed;

import android.util.Log;

/** Stand-in for the SDK's logger. */
public final class AdLog {

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
