package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Executor;

/** Stand-in for the SDK's executor: runs tasks on a Guava listening executor. */
public final class ListeningExecutor implements Executor {

    public final ListeningExecutorService service;

    public ListeningExecutor(ListeningExecutorService service) {
        this.service = service;
    }

    @Override
    public final void execute(Runnable task) {
        service.execute(task);
    }

    public final ListenableFuture<?> runAsync(Runnable task) {
        return service.submit(task);
    }
}
