package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/** Stand-in for the SDK's default network callback: hands each change on to the tracker. */
public final class DefaultNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkTypeTracker tracker;

    public DefaultNetworkCallback(NetworkTypeTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        synchronized (NetworkTypeTracker.class) {
            NetworkTypeTracker.setCapabilities(tracker, capabilities);
        }
    }

    @Override
    public final void onLost(Network network) {
        synchronized (NetworkTypeTracker.class) {
            NetworkTypeTracker.setCapabilities(tracker, null);
        }
    }
}
