/*
 * Holds one WrappedValue in a final field; the static of method and the constructor each make a
 * new holder.
 */
package unnamed;

public final class ValueWrapper {
    public final WrappedValue value;
    public ValueWrapper(WrappedValue value) {
        this.value = value;
    }

    /** Wraps the given value. */
    public static ValueWrapper of(WrappedValue value) {
        return new ValueWrapper(value);
    }

    public final WrappedValue getValue() {
        return value;
    }
}
