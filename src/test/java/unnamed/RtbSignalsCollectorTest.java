/*
 * Robolectric tests run RtbSignalsCollector with a fake config store and fake adapters. A
 * restricted request ends at once with an empty JSON array, and no adapter is created. Otherwise
 * the result lists an entry for each adapter that reported signals. An adapter that is absent,
 * that fails, or that never answers is left out. The extras bundle from the supplier comes back
 * unchanged.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RtbSignalsCollectorTest {

    /**
     * This records every adapter name requested, whether through the mediation factory or through
     * the direct this::adapter provider.
     */
    private final List<String> asked = new ArrayList<>();
    private final Bundle extras = new Bundle();

    /** An adapter reporting "NAME-signals", except "missing" (none), "failing" and "silent" (never reports). */
    private RtbAdapter adapter(String name) {
        // The name is recorded before the null return, so "missing" also counts as asked.
        asked.add(name);
        if (name.equals("missing")) {
            return null;
        }
        // "silent" never calls back, so collect has to complete without it; the five-second get
        // fails the test if it does not.
        return (context, adUnitId, adapterExtras, params, requestParams, callback) -> {
            if (name.equals("failing")) {
                callback.onFailure("boom");
            } else if (!name.equals("silent")) {
                callback.onSuccess(name + "-signals");
            }
        };
    }

    private ListenableFuture collect(boolean restricted) {
        // The first argument is the restricted flag that collect(true) uses to stop at once.
        RequestConfig config = new RequestConfig(restricted, new RequestConfig.Request("app", new Bundle()), "BANNER", new Bundle());
        SignalConfigStore store = new SignalConfigStore() {
            public ImmutableMap<String, List<Bundle>> getAdapterParams(String adUnitId, String format) {
                Map<String, List<Bundle>> params = new HashMap<>();
                // Four adapters, each with one parameter bundle, cover every outcome of adapter().
                for (String name : new String[] {"ok", "missing", "failing", "silent"}) {
                    params.put(name, List.of(new Bundle()));
                }
                return ImmutableMap.copyOf(params);
            }

            public Map<String, AdapterSignalConfig> getExtraConfigs() {
                // "rtb" comes only from the extra configs, and its signals still appear in the
                // result.
                return Map.of("rtb", new AdapterSignalConfig("rtb", new Bundle(), true, false));
            }

            public Map<String, AdapterSignalConfig> getCombinedConfigs(String adUnitId, String format) {
                // Combined configs must not be consulted in this setup; the throw fails the test
                // if they are.
                throw new AssertionError("combined configs are off");
            }
        };
        MediationAdapterFactory mediation = new MediationAdapterFactory() {
            public void prepare(String adapter) {
            }

            public RtbAdapter create(String adapter) {
                return adapter(adapter);
            }
        };
        // The direct executor runs the collector's tasks on the calling thread. The supplier hands
        // over the test's extras, which the result must return as the same object.
        return new RtbSignalsCollector(MoreExecutors.newDirectExecutorService(),
                Executors.newSingleThreadScheduledExecutor(), "unit", store, null, config, mediation, this::adapter, () -> extras).collect();
    }

    @Test
    public void restrictedRequestNotAllowedEndsAtOnceWithoutSignals() throws Exception {
        ListenableFuture future = collect(true);
        // The future is already done, without any adapter work.
        assertTrue(future.isDone());
        assertEquals("[]", ((SignalResult) future.get()).json);
        assertEquals(List.of(), asked);
    }

    @Test
    public void collectHoldsWhatTheAdaptersReported() throws Exception {
        SignalResult result = (SignalResult) collect(false).get(5, TimeUnit.SECONDS);

        Map<String, String> reported = new HashMap<>();
        JSONArray signals = new JSONArray(result.json);
        for (int i = 0; i < signals.length(); i++) {
            JSONObject entry = signals.getJSONObject(i);
            reported.put(entry.getString("adapter"), entry.getString("signals"));
        }
        // Only the adapters that called onSuccess appear, each mapped to its reported string.
        assertEquals(Map.of("ok", "ok-signals", "rtb", "rtb-signals"), reported);
        assertSame(extras, result.extras);
        assertTrue(asked.containsAll(List.of("ok", "missing", "failing", "silent", "rtb")));
    }
}
