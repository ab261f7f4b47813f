package unnamed;

import android.content.Context;

/** Stand-in for the SDK's background fetch: fetches nothing and completes the future it is handed. */
public final class FetchTask implements Runnable {
    public final AsyncFetcher fetcher;
    public final Context ctx;
    public final ExtendedFuture future;

    public FetchTask(AsyncFetcher fetcher, Context ctx, ExtendedFuture future) {
        this.fetcher = fetcher;
        this.ctx = ctx;
        this.future = future;
    }

    @Override
    public final void run() {
        future.set(null);
    }
}
