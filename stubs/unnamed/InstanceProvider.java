package unnamed;

/** Stand-in for the SDK's dependency provider. */
public interface InstanceProvider {
    Object get();
}
