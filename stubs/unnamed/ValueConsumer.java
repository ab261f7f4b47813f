package unnamed;

/** Stand-in for the SDK's consumer of a value. */
public interface ValueConsumer {
    void accept(Object value);
}
