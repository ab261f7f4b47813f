package unnamed;

/** Stand-in for the player's audio offload support: whether offload and gapless offload are supported. */
public final class OffloadSupportInfo {
    public static final OffloadSupportInfo UNSUPPORTED = new OffloadSupportInfoBuilder().build();

    public final boolean supported;
    public final boolean gaplessSupported;

    public OffloadSupportInfo(boolean supported, boolean gaplessSupported) {
        this.supported = supported;
        this.gaplessSupported = gaplessSupported;
    }
}
