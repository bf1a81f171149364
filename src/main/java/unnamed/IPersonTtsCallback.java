package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callback for personal TTS. Every event carries a Bundle, and audio also carries raw
 * bytes.
 */
public interface IPersonTtsCallback extends IInterface {
    void onStart(Bundle bundle) throws RemoteException;

    void onProgress(Bundle bundle) throws RemoteException;

    void onComplete(Bundle bundle) throws RemoteException;

    void onError(Bundle bundle) throws RemoteException;

    void onStop(Bundle bundle) throws RemoteException;

    void onEvent(Bundle bundle, ResultListener4 resultListener) throws RemoteException;

    void onAudioData(Bundle bundle, byte[] data) throws RemoteException;
}
