/*
 * A client-side Binder proxy for a personal TTS service. Each method writes the interface token
 * and its arguments into a request Parcel, calls transact on remote with a fixed code, and then
 * reads any exception the service wrote into the reply. The codes are setParams 1, synthesize 2,
 * stopSynthesis 3, destroyEngine 4, startPlayback 5 and startSynthesis 6; they must match the
 * service side. Both parcels are recycled in finally on every path.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

public final class PersonTtsProxy implements ITtsService {
    /**
     * Must be assigned before any call: asBinder returns it and every method transacts on it.
     */
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void destroyEngine() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            // The receiving stub checks this token against its descriptor before reading
            // arguments, so it must match the service's name exactly.
            obtain.writeInterfaceToken("com.hihonor.voicekit.personaltts.service.IPersonTts");
            if (!this.remote.transact(4, obtain, obtain2, 0)) {
                int i2 = TransactionCodes.DEFAULT_CODE;
            }
            // readException rethrows an exception the service reported, so a failure on the remote
            // side surfaces here and not as a silent return.
            obtain2.readException();
        } finally {
            // Recycling in finally returns both pooled parcels even when transact or readException
            // throws.
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final void startSynthesis(Bundle bundle, TtsCallback ttsCallback) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.hihonor.voicekit.personaltts.service.IPersonTts");
            // Nullable Bundle encoding: 1 followed by the bundle's contents, or 0 alone for null.
            // The service reads the flag first.
            if (bundle != null) {
                obtain.writeInt(1);
                bundle.writeToParcel(obtain, 0);
            } else {
                obtain.writeInt(0);
            }
            // Passes the callback as a live binder, so the service can call it back across
            // processes.
            obtain.writeStrongBinder(ttsCallback);
            if (!this.remote.transact(6, obtain, obtain2, 0)) {
                int i2 = TransactionCodes.DEFAULT_CODE;
            }
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final void startPlayback(Bundle bundle, TtsCallback ttsCallback) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.hihonor.voicekit.personaltts.service.IPersonTts");
            if (bundle != null) {
                obtain.writeInt(1);
                bundle.writeToParcel(obtain, 0);
            } else {
                obtain.writeInt(0);
            }
            obtain.writeStrongBinder(ttsCallback);
            // Same layout as startSynthesis; only the transaction code differs.
            if (!this.remote.transact(5, obtain, obtain2, 0)) {
                int i2 = TransactionCodes.DEFAULT_CODE;
            }
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final void synthesize(String str, String str2, String str3, TtsCallback ttsCallback) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.hihonor.voicekit.personaltts.service.IPersonTts");
            // The three strings are written in order, and the service must read them in that same
            // order.
            obtain.writeString(str);
            obtain.writeString(str2);
            obtain.writeString(str3);
            obtain.writeStrongBinder(ttsCallback);
            if (!this.remote.transact(2, obtain, obtain2, 0)) {
                int i2 = TransactionCodes.DEFAULT_CODE;
            }
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final void setParams(Map map, PersonalTtsResultListenerStub personalTtsResultListenerStub) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.hihonor.voicekit.personaltts.service.IPersonTts");
            // A null map is sent as -1. Otherwise the size goes first and each entry is then
            // handed to a StringPairWriter over the request parcel, so an empty map sends just 0.
            if (map == null) {
                obtain.writeInt(-1);
            } else {
                obtain.writeInt(map.size());
                map.forEach(new StringPairWriter(obtain, 6));
            }
            // A null listener is sent as a null binder.
            IBinder iBinder = null;
            if (personalTtsResultListenerStub != null) {
                iBinder = personalTtsResultListenerStub;
            }
            obtain.writeStrongBinder(iBinder);
            if (!this.remote.transact(1, obtain, obtain2, 0)) {
                int i2 = TransactionCodes.DEFAULT_CODE;
            }
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final void stopSynthesis(String str) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.hihonor.voicekit.personaltts.service.IPersonTts");
            obtain.writeString(str);
            // Code 3 with a single string argument.
            if (!this.remote.transact(3, obtain, obtain2, 0)) {
                int i2 = TransactionCodes.DEFAULT_CODE;
            }
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
