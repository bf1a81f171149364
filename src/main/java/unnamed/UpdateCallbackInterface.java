/*
 * A Binder interface with two calls: registering another UpdateCallbackInterface and receiving an
 * int with a string. Both calls may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface UpdateCallbackInterface extends IInterface {

    void registerCallback(UpdateCallbackInterface updateCallbackInterface) throws RemoteException;

    void onResult(int i, String str) throws RemoteException;
}
