package unnamed;

/** Stand-in for the SDK's provider of the request configuration. */
public interface RequestConfigProvider {
    RequestConfig getConfig();
}
