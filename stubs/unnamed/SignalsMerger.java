package unnamed;

import android.os.Bundle;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;

/** Stand-in for the SDK's merger: one SignalResult from what the adapter futures reported. */
public final class SignalsMerger implements Callable<Object> {
    public final List<ListenableFuture<?>> futures;
    public final Bundle extras;

    public SignalsMerger(List<ListenableFuture<?>> futures, Bundle extras) {
        this.futures = futures;
        this.extras = extras;
    }

    @Override
    public final Object call() throws Exception {
        JSONArray signals = new JSONArray();
        for (ListenableFuture<?> future : futures) {
            Object reported = Futures.getDone(future);
            if (reported != null) {
                signals.put(reported);
            }
        }
        return new SignalResult(signals.toString(), extras);
    }
}
