package unnamed;

import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.concurrent.Executors;

/** Stand-in for the SDK's background executors: a cached pool of daemon threads. */
public final class BackgroundExecutors {

    public static final ListeningExecutorService DEFAULT = MoreExecutors.listeningDecorator(
            Executors.newCachedThreadPool(new ThreadFactoryBuilder().setDaemon(true).setNameFormat("background-%d").build()));
}
