package unnamed;

/** Stand-in for the SDK's default factories. */
public final class DefaultFactories implements Factories {
}
