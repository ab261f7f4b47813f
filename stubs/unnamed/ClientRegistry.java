package unnamed;

/** Stand-in for the SDK's client registry: the stand-in has nothing to set up. */
public final class ClientRegistry {

    public static void ensureInitialized() {
    }
}
