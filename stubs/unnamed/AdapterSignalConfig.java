package unnamed;

import android.os.Bundle;

/** Stand-in for the SDK's signal configuration of one adapter. */
public final class AdapterSignalConfig {
    public final String adapterName;
    public final Bundle signalParams;
    public final boolean requestSignals;
    public final boolean allowMediation;

    public AdapterSignalConfig(String adapterName, Bundle signalParams, boolean requestSignals, boolean allowMediation) {
        this.adapterName = adapterName;
        this.signalParams = signalParams;
        this.requestSignals = requestSignals;
        this.allowMediation = allowMediation;
    }
}
