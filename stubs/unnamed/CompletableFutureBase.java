package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

/** Stand-in for the SDK's settable future base: Guava's AbstractFuture. */
public abstract class CompletableFutureBase extends AbstractFuture<Object> implements ObservableFuture {
}
