package unnamed;

import com.google.common.util.concurrent.ForwardingListenableFuture;

import java.util.concurrent.Future;

/** Stand-in for the SDK's forwarding future: Guava's ForwardingListenableFuture. */
public abstract class ForwardingObservableFuture extends ForwardingListenableFuture<Object> implements ObservableFuture {

    public abstract Object delegateObject();

    public abstract Future delegateFuture();
}
