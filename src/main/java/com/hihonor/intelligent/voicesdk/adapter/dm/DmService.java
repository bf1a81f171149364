package com.hihonor.intelligent.voicesdk.adapter.dm;

import android.os.RemoteException;

/**
 * dm service
 */
public interface DmService {

    /**
     * destroy
     *
     */
    void destroy();

    /**
     * doDialog
     *
     * @param message input
     * @return output
     * @throws RemoteException RemoteException
     */
    String doDialog(String message) throws RemoteException;

    /**
     * doDialogStream
     *
     * @param message  input
     * @param callback callback
     * @return result
     * @throws RemoteException RemoteException
     */
    String doDialogStream(String message, IDialogStreamListener callback) throws RemoteException;
}
