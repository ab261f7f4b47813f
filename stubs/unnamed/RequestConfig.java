package unnamed;

import android.os.Bundle;

/** Stand-in for the SDK's ad request configuration. */
public final class RequestConfig {
    public final boolean restricted;
    public final Request request;
    public final String format;
    public final Bundle requestParams;

    public RequestConfig(boolean restricted, Request request, String format, Bundle requestParams) {
        this.restricted = restricted;
        this.request = request;
        this.format = format;
        this.requestParams = requestParams;
    }

    /** The ad request: where it comes from and each adapter's extras by adapter name. */
    public static final class Request {
        public final String origin;
        public final Bundle adapterExtras;

        public Request(String origin, Bundle adapterExtras) {
            this.origin = origin;
            this.adapterExtras = adapterExtras;
        }
    }
}
