// Stand-in for the device maker's AI plugin engine plugin service binder interface IPluginService (com.hihonor.aipluginengine), which no registry serves. The plugin engine host is not present here.
package com.hihonor.aipluginengine.pdk.pluginservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPluginService extends IInterface {
    String DESCRIPTOR = "com.hihonor.aipluginengine.pdk.pluginservice.IPluginService";

    IBinder getSplitBinder(int splitId) throws RemoteException;

    String getPluginName(int pluginType) throws RemoteException;

    IBinder getHostBinder() throws RemoteException;

    /**
     * Only an in-process implementation is known here; a binder of another process gives null, so
     * the caller takes its "service not available" path (the engine host is not present).
     */
    abstract class Stub extends Binder implements IPluginService {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPluginService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IPluginService ? (IPluginService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
