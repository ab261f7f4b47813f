package unnamed;

import com.google.common.util.concurrent.ListeningExecutorService;

/** Stand-in for the SDK's signal source set up with an executor and a request configuration. */
public final class ConfiguredSource {
    public final ListeningExecutorService executor;
    public final RequestConfig config;

    public ConfiguredSource(ListeningExecutorService executor, RequestConfig config) {
        this.executor = executor;
        this.config = config;
    }
}
