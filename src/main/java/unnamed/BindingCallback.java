/*
 * Records a future's outcome on a BindingMonitor: success stores 1 and failure stores -1 in the
 * state returned by BindingMonitor.stateOf for the target.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;

public final class BindingCallback implements FutureCallback {
    public final BindingMonitor target;
    public BindingCallback(BindingMonitor target) {
        this.target = target;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        BindingMonitor.stateOf(this.target).set(-1);
    }

    @Override
    public final void onSuccess(Object obj) {
        BindingMonitor.stateOf(this.target).set(1);
    }
}
