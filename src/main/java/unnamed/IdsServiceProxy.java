/*
 * Client-side proxy for a remote string query service. Each method either marshals its single
 * String argument into a Parcel, sends it with its own transaction code and reads back one String,
 * or hands the call on to another proxy; mode, fixed at construction, decides which. The codes
 * used are 1 to 6 and 8 to 10, and release sends code 10 with no argument. Calls block until the
 * service replies, and any exception the service writes into the reply is rethrown to the caller.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder proxy for the IDS service. Mode 0 talks to the remote binder directly, any other mode
 * forwards to a wrapped proxy.
 */
public final class IdsServiceProxy implements IInterface {
    /**
     * Selects the path for every call: 0 means binder is a raw IBinder to transact on, any other
     * value means binder is another IInterface that every call is forwarded to.
     */
    public final int mode;
    /**
     * Held as Object because its type depends on mode; each method casts it to IBinder or
     * IInterface to match.
     */
    public final Object binder;

    /**
     * Stores the target and mode as given without checking them. A mismatched pair, such as mode 0
     * with something that is not an IBinder, only fails with ClassCastException on the first call.
     */
    public IdsServiceProxy(Object object, int i) {
        this.mode = i;
        this.binder = object;
    }

    /**
     * Sends transaction code 1 with arg and returns the String the service writes back. The result
     * is null if the reply holds a null string.
     */
    public final String queryAccount(String arg) throws RemoteException {
        Object object = this.binder;
        switch (this.mode) {
            default: {
                // Every mode other than 0 lands here. The target is cast to IdsServiceProxy, so it
                // must be one, and the same method is called on it. A chain of proxies is followed
                // this way until one in mode 0 performs the transaction.
                return ((IdsServiceProxy)((Object)((IInterface)object))).queryAccount(arg);
            }
            // Mode 0 falls out of the switch into the Parcel path below.
            case 0: 
        }
        // Both Parcels come from the platform pool. The finally block returns them on every exit,
        // including when transact or readException throws.
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            int n;
            // The token is written before the argument because the receiving binder stub reads the
            // interface descriptor first and then the String.
            parcel.writeInterfaceToken("com.hihonor.voicekit.ids.service.IDSServiceInterface");
            parcel.writeString(arg);
            // Flags 0 make this a blocking two-way call. The thread waits for the reply, and if
            // the remote process has died a RemoteException is thrown instead.
            if (!((IBinder)object).transact(1, parcel, reply, 0)) {
                n = ServiceBinderBase.NO_FLAGS;
            }
            // Must run before the result is read. The reply begins with an exception header;
            // readException consumes it and rethrows any remote exception, leaving the String next
            // in the Parcel.
            reply.readException();
            arg = reply.readString();
            return arg;
        }
        finally {
            // Recycled in reverse order of obtain; neither Parcel may be used after this.
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * In mode 0 returns the stored IBinder itself; otherwise returns whatever the wrapped
     * interface reports. A chain of proxies therefore resolves to the same underlying binder.
     */
    @Override
    public final IBinder asBinder() {
        int n = this.mode;
        Object object = this.binder;
        switch (n) {
            default: {
                return ((IInterface)object).asBinder();
            }
            case 0: 
        }
        return (IBinder)object;
    }

    /**
     * Same round trip as queryAccount, with transaction code 3.
     */
    public final String fetchConfig(String arg) throws RemoteException {
        Object object = this.binder;
        switch (this.mode) {
            default: {
                return ((IdsServiceProxy)((Object)((IInterface)object))).fetchConfig(arg);
            }
            case 0: 
        }
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            int n;
            parcel.writeInterfaceToken("com.hihonor.voicekit.ids.service.IDSServiceInterface");
            parcel.writeString(arg);
            if (!((IBinder)object).transact(3, parcel, reply, 0)) {
                n = ServiceBinderBase.NO_FLAGS;
            }
            reply.readException();
            arg = reply.readString();
            return arg;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Same round trip as queryAccount, with transaction code 4.
     */
    public final String fetchLanguage(String arg) throws RemoteException {
        Object object = this.binder;
        switch (this.mode) {
            default: {
                return ((IdsServiceProxy)((Object)((IInterface)object))).fetchLanguage(arg);
            }
            case 0: 
        }
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            int n;
            parcel.writeInterfaceToken("com.hihonor.voicekit.ids.service.IDSServiceInterface");
            parcel.writeString(arg);
            if (!((IBinder)object).transact(4, parcel, reply, 0)) {
                n = ServiceBinderBase.NO_FLAGS;
            }
            reply.readException();
            arg = reply.readString();
            return arg;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Same round trip as queryAccount, with transaction code 8.
     */
    public final String fetchResult(String arg) throws RemoteException {
        Object object = this.binder;
        switch (this.mode) {
            default: {
                return ((IdsServiceProxy)((Object)((IInterface)object))).fetchResult(arg);
            }
            case 0: 
        }
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            int n;
            parcel.writeInterfaceToken("com.hihonor.voicekit.ids.service.IDSServiceInterface");
            parcel.writeString(arg);
            if (!((IBinder)object).transact(8, parcel, reply, 0)) {
                n = ServiceBinderBase.NO_FLAGS;
            }
            reply.readException();
            arg = reply.readString();
            return arg;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Same round trip as queryAccount, with transaction code 5.
     */
    public final String fetchToken(String arg) throws RemoteException {
        Object object = this.binder;
        switch (this.mode) {
            default: {
                return ((IdsServiceProxy)((Object)((IInterface)object))).fetchToken(arg);
            }
            case 0: 
        }
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            int n;
            parcel.writeInterfaceToken("com.hihonor.voicekit.ids.service.IDSServiceInterface");
            parcel.writeString(arg);
            if (!((IBinder)object).transact(5, parcel, reply, 0)) {
                n = ServiceBinderBase.NO_FLAGS;
            }
            reply.readException();
            arg = reply.readString();
            return arg;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Same round trip as queryAccount, with transaction code 6.
     */
    public final String queryDeviceId(String arg) throws RemoteException {
        Object object = this.binder;
        switch (this.mode) {
            default: {
                return ((IdsServiceProxy)((Object)((IInterface)object))).queryDeviceId(arg);
            }
            case 0: 
        }
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            int n;
            parcel.writeInterfaceToken("com.hihonor.voicekit.ids.service.IDSServiceInterface");
            parcel.writeString(arg);
            if (!((IBinder)object).transact(6, parcel, reply, 0)) {
                n = ServiceBinderBase.NO_FLAGS;
            }
            reply.readException();
            arg = reply.readString();
            return arg;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Same round trip as queryAccount, with transaction code 9.
     */
    public final String queryStatus(String arg) throws RemoteException {
        Object object = this.binder;
        switch (this.mode) {
            default: {
                return ((IdsServiceProxy)((Object)((IInterface)object))).queryStatus(arg);
            }
            case 0: 
        }
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            int n;
            parcel.writeInterfaceToken("com.hihonor.voicekit.ids.service.IDSServiceInterface");
            parcel.writeString(arg);
            if (!((IBinder)object).transact(9, parcel, reply, 0)) {
                n = ServiceBinderBase.NO_FLAGS;
            }
            reply.readException();
            arg = reply.readString();
            return arg;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Same round trip as queryAccount, with transaction code 2.
     */
    public final String queryVersion(String arg) throws RemoteException {
        Object object = this.binder;
        switch (this.mode) {
            default: {
                return ((IdsServiceProxy)((Object)((IInterface)object))).queryVersion(arg);
            }
            case 0: 
        }
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            int n;
            parcel.writeInterfaceToken("com.hihonor.voicekit.ids.service.IDSServiceInterface");
            parcel.writeString(arg);
            if (!((IBinder)object).transact(2, parcel, reply, 0)) {
                n = ServiceBinderBase.NO_FLAGS;
            }
            reply.readException();
            arg = reply.readString();
            return arg;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Sends transaction code 10 with only the interface token and no argument.
     */
    public final void release() throws RemoteException {
        Object object = this.binder;
        switch (this.mode) {
            default: {
                ((IdsServiceProxy)((Object)((IInterface)object))).release();
                return;
            }
            case 0: 
        }
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            int n;
            parcel.writeInterfaceToken("com.hihonor.voicekit.ids.service.IDSServiceInterface");
            if (!((IBinder)object).transact(10, parcel, reply, 0)) {
                n = ServiceBinderBase.NO_FLAGS;
            }
            // Nothing is read back. The reply is examined only so that a remote exception still
            // reaches the caller.
            reply.readException();
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
        return;
    }
}
