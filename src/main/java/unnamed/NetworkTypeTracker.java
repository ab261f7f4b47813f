/*
 * Tracks the device's default network so callers can ask which transport it uses. On API 24 and
 * later the constructor registers a DefaultNetworkCallback holding this tracker, and
 * setCapabilities is the static setter for the stored capabilities. getTransportType reads them
 * under a lock on the class object and maps them to a number.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;

public final class NetworkTypeTracker {


    public NetworkTypeTracker(ConnectivityManager manager) {
        if (manager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                manager.registerDefaultNetworkCallback(new DefaultNetworkCallback(this));
            } catch (RuntimeException e) {
                synchronized (NetworkTypeTracker.class) {
                    this.capabilities = null;
                }
            }
        }

    }

    public NetworkCapabilities capabilities;

    /**
     * Returns null for a null context; otherwise builds a tracker from the system
     * ConnectivityManager.
     */
    public static NetworkTypeTracker fromContext(Context ctx) {
        NetworkTypeTracker tracker = null;
        if (ctx != null) {
            tracker = new NetworkTypeTracker((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE));
        }

        return tracker;
    }

    // 2 for VPN, 1 for Wi-Fi, 0 for cellular, -1 otherwise
    public final long getTransportType() {
        synchronized (NetworkTypeTracker.class) {
            // The check order sets priority: a VPN running over Wi-Fi reports 2, not 1, while no
            // capabilities yet or none of the three transports reports -1.
            if (capabilities != null) {
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    return 2L;
                }

                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return 1L;
                }

                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return 0L;
                }
            }

            return -1L;
        }
    }

    public final NetworkCapabilities getCapabilities() {
        return this.capabilities;
    }

    public static void setCapabilities(NetworkTypeTracker tracker, NetworkCapabilities capabilities) {
        tracker.capabilities = capabilities;
    }
}
