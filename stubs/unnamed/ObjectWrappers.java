package unnamed;

/** Stand-in for the SDK's object wrapping helper. */
public final class ObjectWrappers {

    public static WrappedObject wrap(Object value) {
        return new WrappedObject(value);
    }
}
