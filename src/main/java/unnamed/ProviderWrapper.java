/*
 * Instance factory that, on each get, casts the provider's object to ProvidedComponent and returns
 * it in a new ComponentWrapper.
 */
package unnamed;

public final class ProviderWrapper implements InstanceFactory {
    public final InstanceProvider provider;
    public ProviderWrapper(InstanceProvider provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        ProvidedComponent component = (ProvidedComponent) provider.get();
        return new ComponentWrapper(component);
    }
}
