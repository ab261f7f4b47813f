package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad service's interstitial: no ad server is called. load() hands a new ad to the
 * callback and show() closes it at once, each on the main thread as the real service calls back.
 */
public class Interstitial {
    private FullScreenCallback callback;

    public static void load(Context context, String adUnitId, AdLoadRequest request, InterstitialLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new Interstitial()));
    }

    public void setFullScreenCallback(FullScreenCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onAdDismissed();
            }
        });
    }
}
