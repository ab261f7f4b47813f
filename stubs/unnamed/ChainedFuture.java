package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** Stand-in for the SDK's fluent future: completes as the future it is made from. */
public final class ChainedFuture extends CompletableFutureBase {

    public static ChainedFuture from(ListenableFuture<?> future) {
        ChainedFuture chained = new ChainedFuture();
        chained.setFuture(future);
        return chained;
    }
}
