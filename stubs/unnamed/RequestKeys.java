package unnamed;

/** Stand-in for the SDK's request keys: a request is known by its origin. */
public final class RequestKeys {

    public static String describe(RequestConfig.Request request) {
        return request.origin;
    }

    public static String toKey(String description) {
        return description;
    }
}
