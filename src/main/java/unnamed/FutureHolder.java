package unnamed;

import java.util.concurrent.Future;

public class FutureHolder extends ForwardingObservableFuture {
    public final ObservableFuture future;
    public FutureHolder(ObservableFuture future) {
        this.future = future;
    }

    @Override
    public final Object delegateObject() {
        return this.future;
    }

    @Override
    public final Future delegateFuture() {
        return this.future;
    }

    @Override
    public final ObservableFuture delegate() {
        return this.future;
    }
}
