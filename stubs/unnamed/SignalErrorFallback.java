package unnamed;

import com.google.common.base.Function;

/** Stand-in for the SDK's fallback: a failed adapter reports nothing, so the others still count. */
public final class SignalErrorFallback implements Function<Object, Object> {
    public final String adapterName;

    public SignalErrorFallback(String adapterName) {
        this.adapterName = adapterName;
    }

    @Override
    public final Object apply(Object error) {
        return null;
    }
}
