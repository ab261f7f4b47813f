package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

public final class AsyncFetcher {

    /** Starts the background fetch when supported; the returned future is handed to the task. */
    public final ListenableFuture fetch(Context ctx, int networkId) {
        ExtendedFuture thread = new ExtendedFuture();
        ClientRegistry.ensureInitialized();
        if (DeviceChecks.isSupported(ctx)) {
            BackgroundExecutors.DEFAULT.execute(new FetchTask(this, ctx, thread));
        } else {
            thread.set(null);
        }
        return thread;
    }
}
