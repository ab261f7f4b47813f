package unnamed;

/** Stand-in for the SDK's event source listener. */
public interface SourceListener {
}
