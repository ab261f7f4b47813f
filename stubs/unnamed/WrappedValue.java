package unnamed;

/** Stand-in for the SDK's wrapped value. */
public final class WrappedValue {
}
