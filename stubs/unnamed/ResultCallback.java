package unnamed;

import com.google.common.util.concurrent.FutureCallback;

/** Stand-in for the SDK's future callback: Guava's FutureCallback. */
public interface ResultCallback extends FutureCallback<Object> {
}
