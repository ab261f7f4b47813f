package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** Stand-in for the SDK's signal source: a type and a future of its signals. */
public interface SignalSource {
    int getType();

    ListenableFuture collect();
}
