/*
 * Client-side binder proxy for the text-to-speech plugin interface. Every call obtains a request
 * and a reply parcel, writes the interface token and the arguments, and transacts with the
 * method's code and flag 0, so the call waits for the reply. reply.readException then rethrows any
 * exception the remote side wrote, and both parcels are recycled in finally. The codes are
 * setParams 1, synthesize 2, stopSynthesis 3, destroyEngine 4, startSynthesis 5 and
 * startSynthesisAsync 6.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

public final class PersonTtsProxy2 implements PersonTts {
    /**
     * Must be set before any call, since every method transacts on it.
     */
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void destroyEngine() throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.hihonor.aipluginengine.personaltts.service.IPersonTts");
            // Code 4 carries only the interface token.
            if (!this.remote.transact(4, parcel, reply, 0)) {
                int clinit = PersonTtsStub.CLINIT;
            }
            reply.readException();
        } finally {
            // Recycling in finally returns both parcels to the pool even when transact or
            // readException throws.
            reply.recycle();
            parcel.recycle();
        }
    }

    @Override
    public final void setParams(Map map, PersonalTtsResultStub result) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.hihonor.aipluginengine.personaltts.service.IPersonTts");
            // A null map is written as count -1, so the receiver can tell it apart from an empty
            // map, which is written as 0.
            if (map == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(map.size());
                // Each entry follows the count, written by StringPairWriter in the map's iteration
                // order.
                map.forEach(new StringPairWriter(parcel, 0));
            }
            // A null result writes a null binder, which the transaction allows.
            parcel.writeStrongBinder(result == null ? null : result);
            if (!this.remote.transact(1, parcel, reply, 0)) {
                int clinit = PersonTtsStub.CLINIT;
            }
            reply.readException();
        } finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    @Override
    public final void startSynthesis(Bundle bundle, AiPluginSynthesisListenerAdapter aiPluginSynthesisListenerAdapter) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.hihonor.aipluginengine.personaltts.service.IPersonTts");
            // A flag of 1 or 0 precedes the bundle so the receiver knows whether bundle data
            // follows.
            if (bundle != null) {
                parcel.writeInt(1);
                bundle.writeToParcel(parcel, 0);
            } else {
                parcel.writeInt(0);
            }
            parcel.writeStrongBinder(aiPluginSynthesisListenerAdapter != null ? aiPluginSynthesisListenerAdapter : null);
            if (!this.remote.transact(5, parcel, reply, 0)) {
                int clinit = PersonTtsStub.CLINIT;
            }
            reply.readException();
        } finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    @Override
    public final void startSynthesisAsync(Bundle bundle, AiPluginSynthesisListenerAdapter aiPluginSynthesisListenerAdapter) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.hihonor.aipluginengine.personaltts.service.IPersonTts");
            if (bundle != null) {
                parcel.writeInt(1);
                bundle.writeToParcel(parcel, 0);
            } else {
                parcel.writeInt(0);
            }
            parcel.writeStrongBinder(aiPluginSynthesisListenerAdapter != null ? aiPluginSynthesisListenerAdapter : null);
            // Same layout as startSynthesis; only the code, 6 instead of 5, differs.
            if (!this.remote.transact(6, parcel, reply, 0)) {
                int clinit = PersonTtsStub.CLINIT;
            }
            reply.readException();
        } finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    @Override
    public final void stopSynthesis(String s) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.hihonor.aipluginengine.personaltts.service.IPersonTts");
            // The string is written as given; writeString also accepts null.
            parcel.writeString(s);
            if (!this.remote.transact(3, parcel, reply, 0)) {
                int clinit = PersonTtsStub.CLINIT;
            }
            reply.readException();
        } finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    @Override
    public final void synthesize(String text, String languageType, String ttsMode, AiPluginSynthesisListenerAdapter result) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.hihonor.aipluginengine.personaltts.service.IPersonTts");
            // The arguments go in a fixed order (text, language type, mode, then the listener
            // binder), which the remote side must read in the same order.
            parcel.writeString(text);
            parcel.writeString(languageType);
            parcel.writeString(ttsMode);
            parcel.writeStrongBinder(result);
            if (!this.remote.transact(2, parcel, reply, 0)) {
                int clinit = PersonTtsStub.CLINIT;
            }
            reply.readException();
        } finally {
            reply.recycle();
            parcel.recycle();
        }
    }
}
