package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The caller's side of the voice kit's multilingual translation service binder
 * (MultilingualTranslationStub.asInterface wraps a remote binder in it): each call is sent to
 * [remote] as one transaction, in the interface's method order, with the service's descriptor;
 * a Bundle goes as a presence flag and its contents, the listener as its binder.
 */
public final class MultilingualTranslationProxy implements IPersonTtsCallback {
    private static final String DESCRIPTOR = "com.hihonor.voicekit.multilingualtranslation.remote.IMultilingualTranslation";

    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void onStart(Bundle bundle) throws RemoteException {
        send(0, bundle, null, null);
    }

    @Override
    public void onProgress(Bundle bundle) throws RemoteException {
        send(1, bundle, null, null);
    }

    @Override
    public void onComplete(Bundle bundle) throws RemoteException {
        send(2, bundle, null, null);
    }

    @Override
    public void onError(Bundle bundle) throws RemoteException {
        send(3, bundle, null, null);
    }

    @Override
    public void onStop(Bundle bundle) throws RemoteException {
        send(4, bundle, null, null);
    }

    @Override
    public void onEvent(Bundle bundle, ResultListener4 resultListener) throws RemoteException {
        send(5, bundle, resultListener, null);
    }

    @Override
    public void onAudioData(Bundle bundle, byte[] data) throws RemoteException {
        send(6, bundle, null, data);
    }

    private void send(int index, Bundle bundle, ResultListener4 listener, byte[] bytes) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            if (bundle != null) {
                data.writeInt(1);
                bundle.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            if (listener != null) {
                data.writeStrongBinder(listener.asBinder());
            }
            if (bytes != null) {
                data.writeByteArray(bytes);
            }
            remote.transact(IBinder.FIRST_CALL_TRANSACTION + index, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
