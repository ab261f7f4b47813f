package unnamed;

/** Stand-in for the SDK's object wrapper handed across to adapters. */
public final class WrappedObject {
    public final Object value;

    public WrappedObject(Object value) {
        this.value = value;
    }
}
