package unnamed;

/** Stand-in for the SDK's dependency factory. */
public interface InstanceFactory {
    Object get();
}
