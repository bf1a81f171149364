/*
 * Defines a Binder interface with one call, callRemote, plus the two ends that carry it between
 * processes. Stub.asInterface returns the local object in the same process, or else wraps the
 * binder in a Proxy. The Proxy writes the arguments into a Parcel and transacts; Stub.onTransact
 * reads them back in the same order and calls the implementation. A static default implementation,
 * set at most once, serves the Proxy when the remote side does not handle the transaction.
 */
package com.hihonor.hosmananger.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** common remote interface. */
public interface ISDKServiceInterface extends IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends Binder implements ISDKServiceInterface {

        /**
         * The Proxy writes this token and the Stub checks it; both sides need the identical
         * string, or enforceInterface rejects the call.
         */
        private static final String DESCRIPTOR = "com.hihonor.hosmananger.aidl.ISDKServiceInterface";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // finds it when caller and service share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.hihonor.hosmananger.aidl.ISDKServiceInterface interface,
         * generating a proxy if needed.
         */
        public static com.hihonor.hosmananger.aidl.ISDKServiceInterface asInterface(
                android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A binder from this process yields the Stub itself, so calls run directly with no
            // marshalling.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null)
                    && (iin instanceof com.hihonor.hosmananger.aidl.ISDKServiceInterface))) {
                return ((com.hihonor.hosmananger.aidl.ISDKServiceInterface) iin);
            }
            return new com.hihonor.hosmananger.aidl.ISDKServiceInterface.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            String descriptor = DESCRIPTOR;
            switch (code) {
                case INTERFACE_TRANSACTION:
                    {
                        reply.writeString(descriptor);
                        return true;
                    }
                case TRANSACTION_callRemote:
                    {
                        // Reads must follow the Proxy's write order exactly: string, string, int
                        // (nonzero is true), strong binder, int. Changing one side means changing
                        // the other the same way.
                        data.enforceInterface(descriptor);
                        String packageName;
                        packageName = data.readString();
                        String params;
                        params = data.readString();
                        boolean hasNext;
                        hasNext = (0 != data.readInt());
                        android.os.IBinder call;
                        call = data.readStrongBinder();
                        int request;
                        request = data.readInt();
                        callRemote(packageName, params, hasNext, call, request);
                        // Writes the no-exception marker that Proxy.callRemote consumes with
                        // readException.
                        reply.writeNoException();
                        return true;
                    }
                default:
                    {
                        return super.onTransact(code, data, reply, flags);
                    }
            }
        }

        public static class Proxy implements com.hihonor.hosmananger.aidl.ISDKServiceInterface {

            private android.os.IBinder mRemote;

            public Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void callRemote(
                    String packageName,
                    String params,
                    boolean hasNext,
                    android.os.IBinder call,
                    int request)
                    throws android.os.RemoteException {
                // Both parcels come from a pool and go back in the finally block, even when
                // transact throws.
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeString(params);
                    data.writeInt(((hasNext) ? (1) : (0)));
                    data.writeStrongBinder(call);
                    data.writeInt(request);
                    // Flags 0 make this a blocking call that waits for the reply; transact returns
                    // false when the remote does not handle the code, and only then is the default
                    // implementation tried.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_callRemote, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().callRemote(packageName, params, hasNext, call, request);
                        return;
                    }
                    // Rethrows on the caller's side any exception the remote recorded in the
                    // reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Process-wide fallback read through getDefaultImpl and assigned only by
             * setDefaultImpl.
             */
            public static com.hihonor.hosmananger.aidl.ISDKServiceInterface sDefaultImpl;
        }

        /**
         * The single dispatch code, shared by Proxy.callRemote and Stub.onTransact.
         */
        static final int TRANSACTION_callRemote = (IBinder.FIRST_CALL_TRANSACTION + 0);

        /**
         * Accepts one non-null assignment; a call after a successful one throws
         * IllegalStateException, while null is ignored and returns false.
         */
        public static boolean setDefaultImpl(
                com.hihonor.hosmananger.aidl.ISDKServiceInterface impl) {
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static com.hihonor.hosmananger.aidl.ISDKServiceInterface getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    public void callRemote(
            String packageName, String params, boolean hasNext, android.os.IBinder call, int request)
            throws android.os.RemoteException;

    /** Default implementation for com.hihonor.hosmananger.aidl.ISDKServiceInterface. */
    class Default implements com.hihonor.hosmananger.aidl.ISDKServiceInterface {
        /**
         * Ignores every call and reports no binder.
         */
        @Override
        public void callRemote(
                String packageName,
                String params,
                boolean hasNext,
                android.os.IBinder call,
                int request) {}

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
}
