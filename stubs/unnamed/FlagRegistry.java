package unnamed;

/** Stand-in for the SDK's flag registry: every flag has its default value. */
public final class FlagRegistry {
    private static final FlagRegistry INSTANCE = new FlagRegistry();

    public static FlagRegistry instance() {
        return INSTANCE;
    }

    public final Object get(Flags.Flag flag) {
        return flag.defaultValue;
    }
}
