package unnamed;

import com.google.common.base.Function;

/** Stand-in for the SDK's function type: Guava's Function. */
public interface Transform extends Function<Object, Object> {
}
