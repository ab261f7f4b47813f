/*
 * Gathers bidding signals from adapters for one ad unit and merges them into a single result.
 * collect returns an empty result at once for a restricted request that is not allow-listed;
 * otherwise, on executor, it builds one future per adapter from the signal store and joins them
 * with SignalsMerger. Each adapter future creates the adapter, requests signals through a
 * SignalCallback, is bounded by a timeout and hands any failure to SignalErrorFallback.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

/** Collects RTB signals from the configured adapters. */
public final class RtbSignalsCollector implements SignalSource {

    public final RequestConfig requestConfig;
    public final Context context;
    public final ListeningExecutorService executor;
    public final ScheduledExecutorService scheduler;
    public final String adUnitId;
    public final SignalConfigStore signalsStore;
    public final MediationAdapterFactory adapterFactory;
    public final RtbAdapterFactory rtbAdapterFactory;
    public final ExtrasProvider bundleProvider;



    public RtbSignalsCollector(ListeningExecutorService executor,
                               ScheduledExecutorService scheduler,
                               String adUnitId,
                               SignalConfigStore signalsStore,
                               Context context,
                               RequestConfig requestConfig,
                               MediationAdapterFactory adapterFactory,
                               RtbAdapterFactory rtbAdapterFactory,
                               ExtrasProvider bundleProvider) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.adUnitId = adUnitId;
        this.signalsStore = signalsStore;
        this.context = context;
        this.requestConfig = requestConfig;
        this.adapterFactory = adapterFactory;
        this.rtbAdapterFactory = rtbAdapterFactory;
        this.bundleProvider = bundleProvider;
    }

    @Override
    public final int getType() {
        return 32;
    }

    @Override
    public final ListenableFuture collect() {
        // Only restricted requests are filtered: the request's key must appear in the
        // comma-separated SIGNAL_ALLOWED_REQUESTS flag, so with a flag of "a,b" a key "c" gets
        // "[]" and an empty Bundle without touching any adapter.
        return (requestConfig.restricted
                && !Arrays.asList(((String) FlagRegistry.instance().get(Flags.SIGNAL_ALLOWED_REQUESTS)).split(",")).contains(RequestKeys.toKey(RequestKeys.describe(requestConfig.request))))
                ? Futures.immediateFuture(new SignalResult(new JSONArray().toString(), new Bundle()))
                : Futures.submitAsync(() -> {
            // Lowercasing uses Locale.ROOT, so the store lookup key does not depend on the device
            // locale.
            String format = ((Boolean) FlagRegistry.instance().get(Flags.LOWERCASE_AD_FORMAT)).booleanValue()
                    ? requestConfig.format.toLowerCase(Locale.ROOT)
                    : requestConfig.format;
            // These extras go to SignalsMerger; with ATTACH_EXTRAS off an empty Bundle is passed.
            Bundle extras = ((Boolean) FlagRegistry.instance().get(Flags.ATTACH_EXTRAS)).booleanValue() ?
                    bundleProvider.getExtras() : new Bundle();

            List<ListenableFuture<?>> calls = new ArrayList<>();
            Map<String, AdapterSignalConfig> signalConfigs;
            // Without combined configs, one future per adapter comes from the store's params with
            // signals requested and mediation allowed, and the extra configs are added afterwards;
            // with combined configs every adapter comes from that single map.
            if (!((Boolean) FlagRegistry.instance().get(Flags.USE_COMBINED_SIGNAL_CONFIGS)).booleanValue()) {
                for (Map.Entry<String, List<Bundle>> entry : signalsStore.getAdapterParams(adUnitId, format).entrySet()) {
                    String adapter = entry.getKey();
                    calls.add(createAdapterFuture(adapter, entry.getValue(), getExtras(adapter), true, true));
                }
                signalConfigs = signalsStore.getExtraConfigs();
            } else {
                signalConfigs = signalsStore.getCombinedConfigs(adUnitId, format);
            }

            // Config-driven futures join the same list, so whenAllSucceed waits for all of them
            // before SignalsMerger runs on executor.
            collectSignals(calls, signalConfigs);
            return Futures.whenAllSucceed(calls).call(new SignalsMerger(calls, extras), executor);
        }, executor);
    }

    /**
     * Returns this adapter's own Bundle from the request's adapterExtras, or null when there are
     * no adapterExtras or no entry for the adapter.
     */
    public final Bundle getExtras(String adapter) {
        Bundle extras = requestConfig.request.adapterExtras;
        return extras != null ? extras.getBundle(adapter) : null;
    }

    /**
     * Adapter creation and the signal request run on executor; the inner result future is handed
     * to SignalCallback or reportMissing, and the outer future is bounded by ADAPTER_TIMEOUT_MS in
     * one of two ways.
     */
    public final FluentFuture createAdapterFuture(String adapter, List<Bundle> signals, Bundle extras, boolean requestSignals, boolean allowMediation) {
        FluentFuture future = FluentFuture.from(Futures.submitAsync(() -> {
            ExtendedFuture result = new ExtendedFuture();
            RtbAdapter adapt;
            // The mediation factory, with prepare before create, is used only when allowed and
            // RTB_ADAPTERS_ONLY is off; otherwise the RTB factory is used and a RemoteException
            // leaves the adapter null.
            if (allowMediation && !((Boolean) FlagRegistry.instance().get(Flags.RTB_ADAPTERS_ONLY)).booleanValue()) {
                adapterFactory.prepare(adapter);
                adapt = adapterFactory.create(adapter);
            } else {
                try {
                    adapt = rtbAdapterFactory.create(adapter);
                } catch (RemoteException e) {
                    AdLog.error("Couldn't create RTB adapter : ", e);
                    adapt = null;
                }
            }

            if (adapt == null) {
                if ((Boolean) FlagRegistry.instance().get(Flags.REPORT_MISSING_ADAPTER)) {
                    SignalCallback.reportMissing(adapter, result);
                } else {
                    throw null;
                }
            } else {
                SignalCallback callback = new SignalCallback(adapter, adapt, result, TimeSource.instance().now());
                // With SCHEDULE_ADAPTER_TIMEOUT on, the callback's onTimeout is scheduled here;
                // with it off, withTimeout below fails the outer future instead, so a flag of 500
                // makes either fire after 500 ms.
                if ((Boolean) FlagRegistry.instance().get(Flags.SCHEDULE_ADAPTER_TIMEOUT)) {
                    scheduler.schedule(callback::onTimeout, ((Long) FlagRegistry.instance().get(Flags.ADAPTER_TIMEOUT_MS)).longValue(), TimeUnit.MILLISECONDS);
                }

                if (requestSignals) {
                    // In background mode a RemoteException completes result exceptionally from a
                    // separate task; inline, it propagates out of the async function and fails the
                    // future directly.
                    if (((Boolean) FlagRegistry.instance().get(Flags.COLLECT_IN_BACKGROUND)).booleanValue()) {
                        // An effectively final copy is needed for the lambda because adapt is
                        // assigned in more than one branch.
                        RtbAdapter finalAdapter = adapt;
                        executor.submit(() -> {
                            try {
                                callRtbSignal(finalAdapter, extras, signals, callback);
                            } catch (RemoteException e) {
                                result.setException(e);
                            }
                        });
                    } else {
                        callRtbSignal(adapt, extras, signals, callback);
                    }
                } else {
                    // With requestSignals false the adapter is still created, and the callback is
                    // told to skip.
                    callback.skip();
                }
            }

            return result;
        }, executor));
        if (!((Boolean) FlagRegistry.instance().get(Flags.SCHEDULE_ADAPTER_TIMEOUT)).booleanValue()) {
            future = future.withTimeout(((Long) FlagRegistry.instance().get(Flags.ADAPTER_TIMEOUT_MS)).longValue(), TimeUnit.MILLISECONDS, scheduler);
        }

        // Any Throwable, including a timeout, goes to SignalErrorFallback for this adapter, and
        // the returned future takes whatever it produces.
        return future.catching(Throwable.class, new SignalErrorFallback(adapter), executor);
    }

    public final void callRtbSignal(RtbAdapter adapter, Bundle bundle, List<Bundle> list, SignalCallback listener) throws RemoteException {
        WrappedObject wrappedContext = ObjectWrappers.wrap(context);
        // Only the first Bundle of the list is sent, so an empty list throws
        // IndexOutOfBoundsException; the context is passed in wrapped form.
        adapter.requestSignals(wrappedContext, adUnitId, bundle, list.get(0), requestConfig.requestParams, listener);
    }

    /**
     * Adds one future per config entry, taking the adapter name from the config rather than the
     * map key, with a one-element signal list and the config's own requestSignals and
     * allowMediation flags.
     */
    public final void collectSignals(List<ListenableFuture<?>> list, Map<String, AdapterSignalConfig> signalConfigs) {
        for (Map.Entry<String, AdapterSignalConfig> entry : signalConfigs.entrySet()) {
            AdapterSignalConfig config = entry.getValue();
            String adapter = config.adapterName;
            Bundle extras = this.getExtras(adapter);
            List<Bundle> signals = Collections.singletonList(config.signalParams);
            boolean requestSignals = config.requestSignals;
            boolean allowMediation = config.allowMediation;
            ListenableFuture call = this.createAdapterFuture(adapter, signals, extras, requestSignals, allowMediation);
            list.add(call);
        }

    }
}
