// Stand-in for the device maker's AI plugin engine core service binder interface ICoreService (com.hihonor.aipluginengine), which no registry serves. The plugin engine host is not present here.
package com.hihonor.aipluginengine.pdk.central;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ICoreService extends IInterface {
    String DESCRIPTOR = "com.hihonor.aipluginengine.pdk.central.ICoreService";

    IBinder getSplitBinder(int splitId) throws RemoteException;

    /**
     * Only an in-process implementation is known here; a binder of another process gives null, so
     * the caller takes its "service not available" path (the engine host is not present).
     */
    abstract class Stub extends Binder implements ICoreService {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICoreService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ICoreService ? (ICoreService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
