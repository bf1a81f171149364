package com.hihonor.intelligent.voicesdk.adapter.dm;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Receives a streamed dialog's results (DmService.doDialogStream): each result, or an error; the engine asks
 * isCanceled to stop early. Used by its callers (DmServiceImpl bridges it to either engine's listener).
 */
public interface IDialogStreamListener extends IInterface {
    boolean isCanceled() throws RemoteException;

    void onDmStreamResult(IDialogStreamResult result) throws RemoteException;

    void onError(int code, String message) throws RemoteException;
}
