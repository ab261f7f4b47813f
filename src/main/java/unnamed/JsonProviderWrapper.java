/*
 * Instance factory that, on each get, asks the provider, cast to JsonValueFactory, for a JsonValue
 * and returns it in a new JsonValueHolder.
 */
package unnamed;

public final class JsonProviderWrapper implements InstanceFactory {
    public final InstanceProvider provider;
    public JsonProviderWrapper(InstanceProvider provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        JsonValue jsonValue = ((JsonValueFactory) this.provider).get();
        return new JsonValueHolder(jsonValue);
    }
}
