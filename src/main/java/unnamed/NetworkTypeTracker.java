package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;

public final class NetworkTypeTracker {


    public NetworkTypeTracker(ConnectivityManager manager) {
        if (manager != null && Build.VERSION.SDK_INT >= 24) {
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

    public static NetworkTypeTracker fromContext(Context ctx) {
        NetworkTypeTracker tracker = null;
        if (ctx != null) {
            tracker = new NetworkTypeTracker((ConnectivityManager) ctx.getSystemService("connectivity"));
        }

        return tracker;
    }

    // 2 for VPN, 1 for Wi-Fi, 0 for cellular, -1 otherwise
    public final long getTransportType() {
        synchronized (NetworkTypeTracker.class) {
            if (capabilities != null) {
                if (capabilities.hasTransport(4)) {
                    return 2L;
                }

                if (capabilities.hasTransport(1)) {
                    return 1L;
                }

                if (capabilities.hasTransport(0)) {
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
