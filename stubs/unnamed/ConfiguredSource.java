package unnamed;

/** Stand-in for the SDK's signal source set up with an executor and a request configuration. */
public final class ConfiguredSource {
    public final ListeningExecutor executor;
    public final RequestConfig config;

    public ConfiguredSource(ListeningExecutor executor, RequestConfig config) {
        this.executor = executor;
        this.config = config;
    }
}
