package unnamed;

/** Stand-in for protobuf-lite's message-or-builder marker. */
public interface LiteMessageOrBuilder {
}
