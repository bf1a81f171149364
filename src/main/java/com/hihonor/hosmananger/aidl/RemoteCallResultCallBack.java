/*
 * Defines the Binder callback through which one process reports the outcome of a remote call to
 * another: a Stub receives onRemoteCallResult and a Proxy sends it. Stub.asInterface returns the
 * local implementation when the binder lives in this process, or a Proxy otherwise. Arguments
 * travel in a fixed order: package name, int result, action, reason, hasNext as 1 or 0, then an
 * optional Bundle preceded by a presence flag. The Bundle goes both ways: after the handler runs,
 * the Stub writes it into the reply and the Proxy reads it back into the caller's Bundle.
 */
package com.hihonor.hosmananger.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Callback receiving the result of a remote call.
 */
public interface RemoteCallResultCallBack extends IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends Binder
            implements RemoteCallResultCallBack {

        /**
         * Token written by the Proxy and checked by the Stub; both must match exactly.
         */
        private static final String DESCRIPTOR =
                "com.hihonor.hosmananger.aidl.RemoteCallResultCallBack";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registration under DESCRIPTOR is what lets asInterface return this object without a
            // Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.hihonor.hosmananger.aidl.RemoteCallResultCallBack
         * interface, generating a proxy if needed.
         */
        public static com.hihonor.hosmananger.aidl.RemoteCallResultCallBack asInterface(
                android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A same-process binder hands back the implementation itself, skipping parceling
            // entirely.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null)
                    && (iin
                    instanceof com.hihonor.hosmananger.aidl.RemoteCallResultCallBack))) {
                return ((com.hihonor.hosmananger.aidl.RemoteCallResultCallBack) iin);
            }
            return new com.hihonor.hosmananger.aidl.RemoteCallResultCallBack.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(
                int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            String descriptor = DESCRIPTOR;
            switch (code) {
                case INTERFACE_TRANSACTION:
                    {
                        reply.writeString(descriptor);
                        return true;
                    }
                case TRANSACTION_onRemoteCallResult:
                    {
                        // Reads mirror the Proxy's writes; the int before the Bundle is 1 when a
                        // Bundle follows and 0 for null.
                        data.enforceInterface(descriptor);
                        String packageName;
                        packageName = data.readString();
                        int result;
                        result = data.readInt();
                        String action;
                        action = data.readString();
                        String reason;
                        reason = data.readString();
                        boolean hasNext;
                        hasNext = (0 != data.readInt());
                        android.os.Bundle response;
                        if ((0 != data.readInt())) {
                            // Bundle.CREATOR builds a fresh Bundle from the parcel, so the handler
                            // works on a copy, not the caller's object.
                            response =
                                    android.os.Bundle.CREATOR.createFromParcel(data);
                        } else {
                            response = null;
                        }
                        this.onRemoteCallResult(
                                packageName, result, action, reason, hasNext, response);
                        reply.writeNoException();
                        // Returns the Bundle after the handler, with any changes it made; the flag
                        // tells the Proxy whether a Bundle follows.
                        if ((response != null)) {
                            reply.writeInt(1);
                            // PARCELABLE_WRITE_RETURN_VALUE marks this as a return-value write,
                            // unlike the 0 flag the Proxy uses for the outgoing copy.
                            response.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
            }
            // Codes the switch does not match, INTERFACE_TRANSACTION aside, go to Binder's own
            // handling, since there is no default case.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements
                com.hihonor.hosmananger.aidl.RemoteCallResultCallBack {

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
            public void onRemoteCallResult(
                    String packageName,
                    int result,
                    String action,
                    String reason,
                    boolean hasNext,
                    android.os.Bundle response)
                    throws android.os.RemoteException {
                // Pooled parcels, returned in the finally block whatever the outcome.
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeInt(result);
                    data.writeString(action);
                    data.writeString(reason);
                    data.writeInt(((hasNext) ? (1) : (0)));
                    // A null Bundle is sent as a single 0; otherwise a 1 is followed by the
                    // Bundle's contents.
                    if ((response != null)) {
                        data.writeInt(1);
                        response.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Blocking call (flags 0) that waits for the Stub to finish and fill the
                    // reply.
                    boolean _status =
                            mRemote.transact(
                                    Stub.TRANSACTION_onRemoteCallResult, data, reply, 0);
                    // false from transact means the remote did not handle the code; only then is
                    // the static default used, and it receives the original Bundle directly.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onRemoteCallResult(
                                packageName,
                                result,
                                action,
                                reason,
                                hasNext,
                                response);
                        return;
                    }
                    reply.readException();
                    // The Stub writes 1 only when its Bundle is non-null, which happens only when
                    // a non-null one was sent. For example, a caller passing a Bundle gets its
                    // contents replaced here by the remote's version, while a null one is never
                    // touched.
                    if ((0 != reply.readInt())) {
                        response.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Process-wide fallback set only by setDefaultImpl and read by getDefaultImpl.
             */
            public static com.hihonor.hosmananger.aidl.RemoteCallResultCallBack
                    sDefaultImpl;
        }

        /**
         * The single dispatch code shared by both ends.
         */
        static final int TRANSACTION_onRemoteCallResult =
                (IBinder.FIRST_CALL_TRANSACTION + 0);

        /**
         * One non-null assignment is allowed; another after it throws IllegalStateException, and
         * null returns false without changing anything.
         */
        public static boolean setDefaultImpl(
                RemoteCallResultCallBack impl) {
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static RemoteCallResultCallBack
                getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    /**
     * Receives a call's outcome; response may be null, and changes an implementation makes to a
     * non-null response are copied back to a remote caller.
     */
    public void onRemoteCallResult(
            String packageName,
            int result,
            String action,
            String reason,
            boolean hasNext,
            android.os.Bundle response)
            throws android.os.RemoteException;

    /** Default implementation for com.hihonor.hosmananger.aidl.RemoteCallResultCallBack. */
    class Default implements
            com.hihonor.hosmananger.aidl.RemoteCallResultCallBack {
        /**
         * Has no binder, and its onRemoteCallResult ignores every result.
         */
        @Override
        public android.os.IBinder asBinder() {
            return null;
        }

        @Override
        public void onRemoteCallResult(
                String packageName,
                int result,
                String action,
                String reason,
                boolean hasNext, android.os.Bundle response) {}
    }
}
