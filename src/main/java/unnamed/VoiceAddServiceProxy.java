/*
 * Sends calls to a remote voice-detection service over a Binder. Each method obtains a data and a
 * reply Parcel, writes the interface token and its arguments, transacts with its own code (1
 * applyConfig, 2 feedSamples, 3 stopDetector, 4 destroyEngine, 5 runWithOptions), rethrows any
 * remote exception through reply.readException, and recycles both parcels in finally. remote must
 * be set before any call.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

public final class VoiceAddServiceProxy implements DetectorEngine {
    /**
     * The service Binder; while it is null, each transact call throws NullPointerException.
     */
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void destroyEngine() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.hihonor.voicekit.voiceadd.service.IVoiceAdd");
            // Flags 0 makes the call synchronous, so the reply is filled before readException
            // runs.
            if (!this.remote.transact(4, data, reply, 0)) {
                int version = VoiceAddStub.DEFAULT_VALUE;
            }
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void applyConfig(final Map map, ResultListenerStub resultListenerStub) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.hihonor.voicekit.voiceadd.service.IVoiceAdd");
                // The entry count comes first so the receiver knows how many pairs written by
                // StringPairWriter follow; a null map is sent as -1, distinct from 0 for an empty
                // one.
                if (map != null) {
                    data.writeInt(map.size());
                    map.forEach(new StringPairWriter(data, 12));
                } else {
                    data.writeInt(-1);
                }
                data.writeStrongBinder(resultListenerStub == null ? null : resultListenerStub);
                if (!this.remote.transact(1, data, reply, 0)) {
                    int version = VoiceAddStub.DEFAULT_VALUE;
                }
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable th) {
            // applyConfig declares no checked exceptions, so a RemoteException is rethrown
            // unchanged through sneakyThrow rather than wrapped.
            throw sneakyThrow(th);
        }
    }

    @Override
    public void feedSamples(String str, float[] fArr, DetectorListenerStub detectorListenerStub) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.hihonor.voicekit.voiceadd.service.IVoiceAdd");
            data.writeString(str);
            // Samples go as a float array after the id string and before the listener binder, and
            // the receiver must read them in that order.
            data.writeFloatArray(fArr);
            data.writeStrongBinder(detectorListenerStub == null ? null : detectorListenerStub);
            if (!this.remote.transact(2, data, reply, 0)) {
                int version = VoiceAddStub.DEFAULT_VALUE;
            }
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void runWithOptions(Bundle bundle, DetectorListenerStub detectorListenerStub) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.hihonor.voicekit.voiceadd.service.IVoiceAdd");
            // A leading 1 marks a present bundle, followed by its contents; 0 stands for null.
            if (bundle != null) {
                data.writeInt(1);
                bundle.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            data.writeStrongBinder(detectorListenerStub == null ? null : detectorListenerStub);
            if (!this.remote.transact(5, data, reply, 0)) {
                int version = VoiceAddStub.DEFAULT_VALUE;
            }
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void stopDetector(String str) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.hihonor.voicekit.voiceadd.service.IVoiceAdd");
            data.writeString(str);
            if (!this.remote.transact(3, data, reply, 0)) {
                int version = VoiceAddStub.DEFAULT_VALUE;
            }
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable leaves the method as it is, and the
        // declared RuntimeException return is never reached.
        throw (T) thrown;
    }
}
