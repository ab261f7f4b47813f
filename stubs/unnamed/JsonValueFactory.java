package unnamed;

/** Stand-in for the SDK's provider of a JSON value. */
public interface JsonValueFactory extends InstanceProvider {
    @Override
    JsonValue get();
}
