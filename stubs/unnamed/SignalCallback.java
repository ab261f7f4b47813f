package unnamed;

import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

/** Stand-in for the SDK's signal callback: completes the adapter's future with its signals or failure. */
public final class SignalCallback {
    public final String adapterName;
    public final RtbAdapter adapter;
    public final ExtendedFuture future;
    public final long startMs;

    public SignalCallback(String adapterName, RtbAdapter adapter, ExtendedFuture future, long startMs) {
        this.adapterName = adapterName;
        this.adapter = adapter;
        this.future = future;
        this.startMs = startMs;
    }

    public static void reportMissing(String adapterName, ExtendedFuture future) {
        future.setException(new IllegalStateException("Adapter not found: " + adapterName));
    }

    public final void onSuccess(String signals) {
        future.set(new JSONObject(Map.of("adapter", adapterName, "signals", signals)));
    }

    public final void onFailure(String error) {
        future.setException(new Exception(adapterName + ": " + error));
    }

    public final void onTimeout() {
        future.setException(new TimeoutException(adapterName));
    }

    public final void skip() {
        future.set(null);
    }
}
