package unnamed;

/** Stand-in for the SDK's info kept with a JSON object. */
public final class JsonInfo {
}
