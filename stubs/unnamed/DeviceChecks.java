package unnamed;

import android.content.Context;

/** Stand-in for the SDK's device checks: the stand-in supports every device. */
public final class DeviceChecks {

    public static boolean isSupported(Context ctx) {
        return true;
    }
}
