package unnamed;

import android.os.Bundle;

/** Stand-in for the SDK's collected signals: a JSON array of adapter signals and the extras. */
public final class SignalResult {
    public final String json;
    public final Bundle extras;

    public SignalResult(String json, Bundle extras) {
        this.json = json;
        this.extras = extras;
    }
}
