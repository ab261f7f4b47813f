/*
 * Instance factory that builds a ConfiguredSource from the shared background executor and the
 * RequestConfig taken from the second provider, cast to RequestConfigProvider.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListeningExecutorService;

public final class PairSupplier implements InstanceFactory {
    public final InstanceProvider first;
    public final InstanceProvider second;
    public PairSupplier(InstanceProvider first, InstanceProvider second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        ListeningExecutorService source = BackgroundExecutors.DEFAULT;
        // Throws NullPointerException at once if the shared executor is null.
        Preconditions.checkNotNull(source);
        RequestConfig config = ((RequestConfigProvider) second).getConfig();
        return new ConfiguredSource(source, config);
    }
}
