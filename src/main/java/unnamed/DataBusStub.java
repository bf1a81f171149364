/*
 * Client-side Binder proxy that marshals calls to a remote data-bus service through the remote
 * IBinder. Every method follows the same sequence: obtain request and reply parcels, write the
 * interface token, and write the arguments in the order the service expects. It then transacts
 * with a method-specific code, calls readException and reads the result. readException rethrows
 * any exception the service wrote back, so a result is read only on success. Both parcels are
 * recycled in finally, reply first, even when transact or readException throws.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.hihonor.hwddmp.servicebus.FileChannel;
import com.hihonor.hwddmp.servicebus.SessionAttribute;
import com.hihonor.hwddmp.servicebus.StubMessage;

public final class DataBusStub implements DataBusInterface {

    /**
     * Must be set before any call, because every method transacts on it; asBinder returns it as
     * is.
     */
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    /**
     * The argument order is part of the wire contract with the service: tid, the byte array, then
     * a trailing int. Reordering these writes breaks decoding on the other side.
     */
    public final int sendSheerMessage(long tid, byte[] data) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        int result;
        try {
            parcel.writeInterfaceToken("com.hihonor.hwddmp.servicebus.IDataBus");
            parcel.writeLong(tid);
            parcel.writeByteArray(data);
            parcel.writeInt(0);
            this.remote.transact(33, parcel, parcel2, 0);
            parcel2.readException();
            result = parcel2.readInt();
        } finally {
            parcel2.recycle();
            parcel.recycle();
        }
        return result;
    }

    /**
     * The int 1 before the message is the presence marker that parcelable arguments carry here
     * (see writeFileChannel). msg must not be null, since writeToParcel is called on it
     * unconditionally.
     */
    public final int sendNstackxMessage(long tid, StubMessage msg) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        int result;
        try {
            parcel.writeInterfaceToken("com.hihonor.hwddmp.servicebus.IDataBus");
            parcel.writeLong(tid);
            parcel.writeInt(1);
            msg.writeToParcel(parcel, 0);
            this.remote.transact(39, parcel, parcel2, 0);
            parcel2.readException();
            result = parcel2.readInt();
        } finally {
            parcel2.recycle();
            parcel.recycle();
        }
        return result;
    }

    public final int setNstackxChannelLeaseTime(long taskId) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        int status;
        try {
            parcel.writeInterfaceToken("com.hihonor.hwddmp.servicebus.IDataBus");
            parcel.writeLong(taskId);
            // The two lease-time calls send an identical body (channel id, lease time 5) and differ
            // only by transaction code, 50 (nstackx) versus 51 (proxy).
            parcel.writeInt(5);
            this.remote.transact(50, parcel, parcel2, 0);
            parcel2.readException();
            status = parcel2.readInt();
        } finally {
            parcel2.recycle();
            parcel.recycle();
        }
        return status;
    }

    public final int setProxyChannelLeaseTime(long taskId) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        int result;
        try {
            parcel.writeInterfaceToken("com.hihonor.hwddmp.servicebus.IDataBus");
            parcel.writeLong(taskId);
            parcel.writeInt(5);
            this.remote.transact(51, parcel, parcel2, 0);
            parcel2.readException();
            result = parcel2.readInt();
        } finally {
            parcel2.recycle();
            parcel.recycle();
        }
        return result;
    }

    /**
     * The two strings come before a fixed trailing int 2, and the reply's int is returned
     * unchanged.
     */
    public final int setSessionMode(String name, String shortName) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        int i;
        try {
            parcel.writeInterfaceToken("com.hihonor.hwddmp.servicebus.IDataBus");
            parcel.writeString(name);
            parcel.writeString(shortName);
            parcel.writeInt(2);
            this.remote.transact(29, parcel, parcel2, 0);
            parcel2.readException();
            i = parcel2.readInt();
        } finally {
            parcel2.recycle();
            parcel.recycle();
        }
        return i;
    }

    /**
     * flag is written after the message body, so the service reads channel, marker, message and
     * then flag.
     */
    public final int sendProxyMessage(long channel, StubMessage msg, int flag) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        int result;
        try {
            parcel.writeInterfaceToken("com.hihonor.hwddmp.servicebus.IDataBus");
            parcel.writeLong(channel);
            parcel.writeInt(1);
            msg.writeToParcel(parcel, 0);
            parcel.writeInt(flag);
            this.remote.transact(31, parcel, parcel2, 0);
            parcel2.readException();
            result = parcel2.readInt();
        } finally {
            parcel2.recycle();
            parcel.recycle();
        }
        return result;
    }

    /**
     * Uses the same session and ownership strings as registerChannel, under transaction 19 instead
     * of 18.
     */
    public final int removeChannelListener(String sessionId, String ownership) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        int result;
        try {
            parcel.writeInterfaceToken("com.hihonor.hwddmp.servicebus.IDataBus");
            parcel.writeString(sessionId);
            parcel.writeString(ownership);
            this.remote.transact(19, parcel, parcel2, 0);
            parcel2.readException();
            result = parcel2.readInt();
        } finally {
            parcel2.recycle();
            parcel.recycle();
        }
        return result;
    }

    /**
     * A null fc is sent as a lone 0 with no body, so the service can tell it is absent. Otherwise
     * a 1 precedes the parcelable.
     */
    public final int writeFileChannel(FileChannel fc) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        int result;
        try {
            parcel.writeInterfaceToken("com.hihonor.hwddmp.servicebus.IDataBus");
            if (fc != null) {
                parcel.writeInt(1);
                fc.writeToParcel(parcel, 0);
            } else {
                parcel.writeInt(0);
            }
            this.remote.transact(27, parcel, parcel2, 0);
            parcel2.readException();
            result = parcel2.readInt();
        } finally {
            parcel2.recycle();
            parcel.recycle();
        }
        return result;
    }

    /**
     * listener must be non-null because its asBinder() is written as a strong binder. That binder
     * is what lets the service call back into this process.
     */
    public final int registerChannel(String sessionId, String ownership, IChannelListener listener) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        int result;
        try {
            parcel.writeInterfaceToken("com.hihonor.hwddmp.servicebus.IDataBus");
            parcel.writeString(sessionId);
            parcel.writeString(ownership);
            parcel.writeStrongBinder(listener.asBinder());
            this.remote.transact(18, parcel, parcel2, 0);
            parcel2.readException();
            result = parcel2.readInt();
        } finally {
            parcel2.recycle();
            parcel.recycle();
        }
        return result;
    }

    /**
     * Works like registerChannel, with an extra channel string between ownership and the listener
     * binder, sent under transaction 59.
     */
    public final int registerChannelWithInfo(String sessionId, String ownership, String channel, IChannelListener listener) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        int result;
        try {
            parcel.writeInterfaceToken("com.hihonor.hwddmp.servicebus.IDataBus");
            parcel.writeString(sessionId);
            parcel.writeString(ownership);
            parcel.writeString(channel);
            parcel.writeStrongBinder(listener.asBinder());
            this.remote.transact(59, parcel, parcel2, 0);
            parcel2.readException();
            result = parcel2.readInt();
        } finally {
            parcel2.recycle();
            parcel.recycle();
        }
        return result;
    }

    /**
     * Sends four strings, the last a fixed literal, then the marker and the attribute parcelable,
     * so attr must be non-null. Unlike the other calls, the reply carries a long, and that long is
     * returned.
     */
    public final long createSession(String sessionId, String ownership, String channel, SessionAttribute attr) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        long id;
        try {
            parcel.writeInterfaceToken("com.hihonor.hwddmp.servicebus.IDataBus");
            parcel.writeString(sessionId);
            parcel.writeString(ownership);
            parcel.writeString(channel);
            parcel.writeString("");
            parcel.writeInt(1);
            attr.writeToParcel(parcel, 0);
            this.remote.transact(38, parcel, parcel2, 0);
            parcel2.readException();
            id = parcel2.readLong();
        } finally {
            parcel2.recycle();
            parcel.recycle();
        }
        return id;
    }
}
