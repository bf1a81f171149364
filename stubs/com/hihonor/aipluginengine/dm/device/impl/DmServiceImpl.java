// Stand-in for the device maker's AI plugin engine dialog service client (com.hihonor.aipluginengine), which no registry serves. The plugin engine host is not present here: init reports the service as unavailable (onError), and no dialog is answered (null).
package com.hihonor.aipluginengine.dm.device.impl;

import android.content.Context;
import android.os.RemoteException;

import com.hihonor.aipluginengine.dm.service.IDialogStreamListener;

public class DmServiceImpl {
    public DmServiceImpl(Context context) {
    }

    /** The plugin engine is not installed here: the listener is told so (1007, as the voice engine's dead-engine code). */
    public void init(DialogListener listener) {
        if (listener != null) {
            listener.onError(1007, "aipluginengine not available");
        }
    }

    public String doDialog(String message) throws RemoteException {
        return null;
    }

    public String doDialogStream(String message, IDialogStreamListener listener) throws RemoteException {
        return null;
    }

    public void destroy() {
    }
}
