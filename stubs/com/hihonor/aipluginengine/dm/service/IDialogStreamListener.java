// Stand-in for the device maker's AI plugin engine dialog stream listener (com.hihonor.aipluginengine), which no registry serves: told of each streamed dialog result, or of an error; asked whether the stream is canceled.
package com.hihonor.aipluginengine.dm.service;

import android.os.IInterface;
import android.os.RemoteException;

public interface IDialogStreamListener extends IInterface {
    boolean isCanceled() throws RemoteException;

    void onDmStreamResult(IDialogStreamResult result) throws RemoteException;

    void onError(int code, String message) throws RemoteException;
}
