package unnamed;

/** Stand-in for the SDK's JSON value. */
public final class JsonValue {
}
