package unnamed;

public final class PairSupplier implements InstanceFactory {
    public final InstanceProvider first;
    public final InstanceProvider second;
    public PairSupplier(InstanceProvider first, InstanceProvider second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        ListeningExecutor source = BackgroundExecutors.DEFAULT;
        NullChecks.checkNotNull(source);
        RequestConfig config = ((RequestConfigProvider) second).getConfig();
        return new ConfiguredSource(source, config);
    }
}
