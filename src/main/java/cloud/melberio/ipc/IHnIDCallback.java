/*
 * Receives callbacks over Binder. A subclass of Stub implements the eight on* methods, and
 * onTransact maps each incoming code to one of them: 1 onResult, 2 onIntent, 3 onCode, 4 onInfo, 5
 * onToken, 6 onMessage, 7 onData, 8 onError. An instance is passed as the callback argument of
 * ICloudAccount.queryAccount, and the remote side then calls back into it.
 */
package cloud.melberio.ipc;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IHnIDCallback extends IInterface {
    void onError(int code, String message);

    void onData(int code, Bundle bundle);

    void onInfo(int code, Bundle bundle);

    void onCode(int code);

    void onIntent(int code, Intent intent);

    void onMessage(int code, String message);

    void onResult(int code, Bundle bundle);

    void onToken(int code, String message);

    public static abstract class Stub extends Binder implements IHnIDCallback {
        public Stub() {
            // Registering under this descriptor lets queryLocalInterface find the object
            // in-process, and enforceInterface in each case checks incoming data against the same
            // string.
            attachInterface(this, "com.hihonor.cloudservice.IHnIDCallback");
        }

        public IBinder asBinder() {
            return (IBinder)this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // 1598968902 equals IBinder.INTERFACE_TRANSACTION, a query for the interface
            // descriptor, which the else branch answers.
            if (code != 1598968902) {
                int resultCode;
                String message;
                Intent intent;
                Bundle bundle;
                switch (code) {
                    default:
                        // Codes outside 1–8 fall through to Binder's default handling, which
                        // reports them as not handled.
                        return super.onTransact(code, data, reply, flags);
                    case 8:
                        // enforceInterface reads and checks the token the caller wrote first and
                        // throws SecurityException on a mismatch; after it, fields must be read in
                        // the sender's order.
                        data.enforceInterface("com.hihonor.cloudservice.IHnIDCallback");
                        onError(data.readInt(), data.readString());
                        // The no-exception marker in the reply lets the caller's readException
                        // return normally; without it the caller would misread the reply.
                        reply.writeNoException();
                        return true;
                    case 7:
                        data.enforceInterface("com.hihonor.cloudservice.IHnIDCallback");
                        resultCode = data.readInt();
                        // Nullable parcelable convention: an int 0 means null, and any other value
                        // means a Bundle follows in the parcel.
                        if (data.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(data);
                        } else {
                            bundle = null;
                        }
                        onData(resultCode, bundle);
                        reply.writeNoException();
                        return true;
                    case 6:
                        data.enforceInterface("com.hihonor.cloudservice.IHnIDCallback");
                        onMessage(data.readInt(), data.readString());
                        reply.writeNoException();
                        return true;
                    case 5:
                        data.enforceInterface("com.hihonor.cloudservice.IHnIDCallback");
                        resultCode = data.readInt();
                        message = data.readString();
                        onToken(resultCode, message);
                        reply.writeNoException();
                        return true;
                    case 4:
                        data.enforceInterface("com.hihonor.cloudservice.IHnIDCallback");
                        resultCode = data.readInt();
                        if (data.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(data);
                        } else {
                            bundle = null;
                        }
                        onInfo(resultCode, bundle);
                        reply.writeNoException();
                        return true;
                    case 3:
                        data.enforceInterface("com.hihonor.cloudservice.IHnIDCallback");
                        resultCode = data.readInt();
                        onCode(resultCode);
                        reply.writeNoException();
                        return true;
                    case 2:
                        data.enforceInterface("com.hihonor.cloudservice.IHnIDCallback");
                        resultCode = data.readInt();
                        if (data.readInt() != 0) {
                            // The same nullable convention is used for the Intent: a nonzero flag
                            // is followed by the parcelled Intent.
                            intent = Intent.CREATOR.createFromParcel(data);
                        } else {
                            intent = null;
                        }
                        onIntent(resultCode, intent);
                        reply.writeNoException();
                        return true;
                    case 1:
                        data.enforceInterface("com.hihonor.cloudservice.IHnIDCallback");
                        resultCode = data.readInt();
                        if (data.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(data);
                        } else {
                            bundle = null;
                        }
                        onResult(resultCode, bundle);
                        reply.writeNoException();
                        return true;
                }
            } else {
                // Answers the descriptor query by writing the same descriptor string that the
                // constructor attaches.
                reply.writeString("com.hihonor.cloudservice.IHnIDCallback");
                return true;
            }
        }
    }
}
