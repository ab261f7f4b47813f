package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in for the SDK's binding monitor: its state is 0 until binding succeeds (1) or fails (-1). */
public final class BindingMonitor {
    public final AtomicInteger state = new AtomicInteger();

    public static AtomicInteger stateOf(BindingMonitor monitor) {
        return monitor.state;
    }
}
