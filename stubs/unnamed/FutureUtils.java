package unnamed;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.Futures;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Stand-in for the SDK's future helpers: Guava's Futures. */
public final class FutureUtils {

    public static ObservableFuture immediate(Object value) {
        return ChainedFuture.from(Futures.immediateFuture(value));
    }

    public static <V> ObservableFuture submitAsync(AsyncCallable<V> callable, Executor executor) {
        return ChainedFuture.from(Futures.submitAsync(callable, executor));
    }

    public static Futures.FutureCombiner<Object> whenAll(List<ObservableFuture> futures) {
        return Futures.whenAllSucceed(futures);
    }

    public static ObservableFuture withTimeout(ObservableFuture future, long time, TimeUnit unit, ScheduledExecutorService scheduler) {
        return ChainedFuture.from(Futures.withTimeout(future, time, unit, scheduler));
    }

    public static ObservableFuture catching(ObservableFuture future, Class<? extends Throwable> type, Transform fallback, Executor executor) {
        return ChainedFuture.from(Futures.catching(future, type, fallback, executor));
    }
}
