package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.hihonor.voicekit.dm.service.IDialogStreamResult;

/**
 * The voice engine's dialog stream listener (DialogManagerService.doDialogStream hands it on): told of each streamed
 * result, or of an error; asked whether the stream is canceled. Used by DmServiceImpl, which bridges it to the
 * adapter's listener.
 */
public interface VoiceDialogStreamListener extends IInterface {
    boolean isCanceled() throws RemoteException;

    void onDmStreamResult(IDialogStreamResult result) throws RemoteException;

    void onError(int code, String message) throws RemoteException;
}
