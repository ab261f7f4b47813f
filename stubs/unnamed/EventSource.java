package unnamed;

/** Stand-in for the SDK's event source. */
public interface EventSource {
}
