/*
 * Wraps a listenable future and forwards every Future and listener call to it through delegate();
 * the class is not final, so subclasses may override individual calls.
 */
package unnamed;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

public class FutureHolder extends ForwardingListenableFuture<Object> {
    public final ListenableFuture future;
    public FutureHolder(ListenableFuture future) {
        this.future = future;
    }

    @Override
    public final ListenableFuture delegate() {
        return this.future;
    }
}
