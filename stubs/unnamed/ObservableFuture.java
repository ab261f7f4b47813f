package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** Stand-in for the SDK's listenable future: Guava's ListenableFuture. */
public interface ObservableFuture extends ListenableFuture<Object> {
}
