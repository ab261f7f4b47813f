package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

/** Stand-in for the SDK's RTB adapter: reports its signals to the callback. */
public interface RtbAdapter {
    void requestSignals(WrappedObject context, String adUnitId, Bundle extras, Bundle signalParams,
                        Bundle requestParams, SignalCallback callback) throws RemoteException;
}
