package unnamed;

/** Stand-in for the player's offload support builder. */
public final class OffloadSupportInfoBuilder {
    private boolean supported;
    private boolean gaplessSupported;

    public final OffloadSupportInfoBuilder setSupported(boolean supported) {
        this.supported = supported;
        return this;
    }

    public final OffloadSupportInfoBuilder setGaplessSupported(boolean gaplessSupported) {
        this.gaplessSupported = gaplessSupported;
        return this;
    }

    public final OffloadSupportInfo build() {
        return new OffloadSupportInfo(supported, gaplessSupported);
    }
}
