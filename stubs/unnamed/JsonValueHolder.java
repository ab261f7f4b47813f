package unnamed;

/** Stand-in for the SDK's holder of a JSON value. */
public final class JsonValueHolder {
    public final JsonValue value;

    public JsonValueHolder(JsonValue value) {
        this.value = value;
    }
}
