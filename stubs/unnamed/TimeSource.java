package unnamed;

/** Stand-in for the SDK's clock. */
public final class TimeSource {
    private static final TimeSource INSTANCE = new TimeSource();

    public static TimeSource instance() {
        return INSTANCE;
    }

    public final long now() {
        return System.currentTimeMillis();
    }
}
