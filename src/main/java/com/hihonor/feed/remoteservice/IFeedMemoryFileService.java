/*
 * Defines a Binder interface with one call that returns a ParcelFileDescriptor, which may be null.
 * Stub is the service side: onTransact checks the interface token, calls getFileDescriptor and
 * writes a presence flag followed by the descriptor. Proxy is the client side: it writes the
 * token, sends transaction 1 and reads the same flag and descriptor back, so both sides must keep
 * this flag-then-descriptor order. asInterface chooses between the local object and a Proxy, and a
 * process-wide default implementation can answer when the remote side does not handle the call.
 */
package com.hihonor.feed.remoteservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

/**
 * 获取内存文件描述符
 */
public interface IFeedMemoryFileService extends IInterface {

    abstract class Stub extends Binder implements IFeedMemoryFileService {
        private static final String DESCRIPTOR = "com.hihonor.feed.remoteservice.IFeedMemoryFileService";

        static final int TRANSACTION_getFileDescriptor = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, and the object itself when the binder is in this process
         * and implements the interface. Otherwise it returns a new Proxy that marshals calls
         * across processes.
         */
        public static IFeedMemoryFileService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof IFeedMemoryFileService) {
                return (IFeedMemoryFileService) iInterface;
            }
            return new Proxy(obj);
        }

        public static IFeedMemoryFileService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * The default can be set only once. After that, any further call throws
         * IllegalStateException. While none is set, passing null returns false and changes
         * nothing.
         */
        public static boolean setDefaultImpl(IFeedMemoryFileService impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // Code 1 runs getFileDescriptor, and code 1598968902 is answered with the descriptor
            // string. Every other code goes to the Binder base class.
            if (code != 1) {
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Rejects a parcel that does not start with this interface's token, which Proxy writes
            // first.
            data.enforceInterface(DESCRIPTOR);
            ParcelFileDescriptor fileDescriptor = getFileDescriptor();
            reply.writeNoException();
            // Writes 1 followed by the descriptor, or only 0 for null. Proxy reads this int to
            // decide whether a descriptor follows.
            if (fileDescriptor != null) {
                reply.writeInt(1);
                fileDescriptor.writeToParcel(reply, 1);
            } else {
                reply.writeInt(0);
            }
            return true;
        }

        public static class Proxy implements IFeedMemoryFileService {
            public static IFeedMemoryFileService sDefaultImpl;

            private IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public ParcelFileDescriptor getFileDescriptor() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getFileDescriptor, _data,
                            _reply, 0);
                    // If the remote side reports the transaction as unhandled and a default
                    // implementation is set, the default answers the call locally instead.
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getFileDescriptor();
                    }
                    // Rethrows any exception the service wrote ahead of the result.
                    _reply.readException();
                    ParcelFileDescriptor _result;
                    if (_reply.readInt() != 0) {
                        _result = ParcelFileDescriptor.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }
    }

    ParcelFileDescriptor getFileDescriptor() throws RemoteException;

    /**
     * No-op implementation: it has no binder and always returns a null descriptor.
     */
    class Default implements IFeedMemoryFileService {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public ParcelFileDescriptor getFileDescriptor() throws RemoteException {
            return null;
        }
    }
}
