package unnamed;

/** Stand-in for the SDK's wrapper of a provided component. */
public final class ComponentWrapper {
    public final ProvidedComponent component;

    public ComponentWrapper(ProvidedComponent component) {
        this.component = component;
    }
}
