package unnamed;

import android.os.Bundle;

import com.google.common.collect.ImmutableMap;

import java.util.List;
import java.util.Map;

/** Stand-in for the SDK's store of adapter signal configurations. */
public interface SignalConfigStore {
    /** Each adapter's signal parameters for the ad unit and format. */
    ImmutableMap<String, List<Bundle>> getAdapterParams(String adUnitId, String format);

    Map<String, AdapterSignalConfig> getExtraConfigs();

    Map<String, AdapterSignalConfig> getCombinedConfigs(String adUnitId, String format);
}
