/*
 * Instance factory whose get and static create each return a new PlainComponent per call.
 */
package unnamed;

public final class PlainComponentFactory implements InstanceFactory {
    public static PlainComponent create() {
        return new PlainComponent();
    }

    @Override
    public final Object get() {
        return create();
    }
}
