package unnamed;

import com.google.common.base.Preconditions;

/** Stand-in for the SDK's null checks: Guava's Preconditions. */
public final class NullChecks {

    public static Object checkNotNull(Object value) {
        return Preconditions.checkNotNull(value);
    }
}
