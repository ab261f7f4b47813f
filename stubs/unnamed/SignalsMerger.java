package unnamed;

import android.os.Bundle;

import com.google.common.util.concurrent.Futures;

import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;

/** Stand-in for the SDK's merger: one SignalResult from what the adapter futures reported. */
public final class SignalsMerger implements Callable<Object> {
    public final List<ObservableFuture> futures;
    public final Bundle extras;

    public SignalsMerger(List<ObservableFuture> futures, Bundle extras) {
        this.futures = futures;
        this.extras = extras;
    }

    @Override
    public final Object call() throws Exception {
        JSONArray signals = new JSONArray();
        for (ObservableFuture future : futures) {
            Object reported = Futures.getDone(future);
            if (reported != null) {
                signals.put(reported);
            }
        }
        return new SignalResult(signals.toString(), extras);
    }
}
