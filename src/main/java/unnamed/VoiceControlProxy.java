/*
 * Client-side binder proxy for a remote voice control service. Each call writes the interface
 * token, a presence flag with an optional Session and any arguments into a Parcel, sends it
 * through the remote IBinder under its own transaction code, then reads any exception the service
 * sent back. remote has to be set before a call, and asBinder returns it.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.hihonor.aipluginengine.voiceservice.common.Session;

public final class VoiceControlProxy implements RemoteVoiceControlInterface {

    /**
     * The service's binder; every transaction goes through it, so a null value fails on the first
     * call.
     */
    public IBinder remote;

    @Override
    public final void sendSessionText(Session session, String str) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // The service checks this token to confirm the caller speaks the same interface.
                data.writeInterfaceToken("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlInterface");
                // A 1 followed by the session's fields, or a lone 0 for null, is how the receiving
                // side tells a present session from a missing one.
                if (session != null) {
                    data.writeInt(1);
                    session.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                data.writeString(str);
                // Transaction code 26 with flags 0 is a blocking call that waits for the reply
                // parcel.
                if (!this.remote.transact(26, data, reply, 0)) {
                    int fallback = BinderStub3.transactionBase;
                }
                // Rethrows an exception the service wrote into the reply, so remote failures reach
                // this caller.
                reply.readException();
            } finally {
                // Both parcels go back to the pool even when transact or readException throws.
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            // Writing throw lets the compiler see the method end here; sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    /** The session's business has finished: the service stops the session (code 27). */
    @Override
    public final void handleBusinessFinished(Session session) {
        stopSession(session);
    }

    /**
     * Same marshalling as sendSessionText, but with no text and under transaction code 27.
     */
    public final void stopSession(Session session) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlInterface");
                if (session != null) {
                    data.writeInt(1);
                    session.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                if (!this.remote.transact(27, data, reply, 0)) {
                    int fallback = BinderStub3.transactionBase;
                }
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final IBinder asBinder() {
        // Exposes the same binder used for transactions.
        return this.remote;
    }

    // rethrows checked exceptions such as RemoteException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes the cast unchecked, so thrown leaves unchanged, whatever its type.
        throw (T) thrown;
    }
}
