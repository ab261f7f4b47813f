package unnamed;

/** Stand-in for the SDK's flags that RtbSignalsCollector reads, with their defaults. */
public final class Flags {
    public static final Flag SIGNAL_ALLOWED_REQUESTS = new Flag("");
    public static final Flag LOWERCASE_AD_FORMAT = new Flag(true);
    public static final Flag ATTACH_EXTRAS = new Flag(true);
    public static final Flag USE_COMBINED_SIGNAL_CONFIGS = new Flag(false);
    public static final Flag RTB_ADAPTERS_ONLY = new Flag(false);
    public static final Flag REPORT_MISSING_ADAPTER = new Flag(true);
    public static final Flag SCHEDULE_ADAPTER_TIMEOUT = new Flag(false);
    public static final Flag ADAPTER_TIMEOUT_MS = new Flag(1000L);
    public static final Flag COLLECT_IN_BACKGROUND = new Flag(true);

    public static final class Flag {
        public final Object defaultValue;

        Flag(Object defaultValue) {
            this.defaultValue = defaultValue;
        }
    }
}
