package unnamed;

import android.os.RemoteException;

/** Stand-in for the SDK's RTB adapter factory. */
public interface RtbAdapterFactory {
    RtbAdapter create(String adapter) throws RemoteException;
}
