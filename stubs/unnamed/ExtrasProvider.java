package unnamed;

import android.os.Bundle;

/** Stand-in for the SDK's provider of the extras sent with the signals. */
public interface ExtrasProvider {
    Bundle getExtras();
}
