package unnamed;

import android.os.IInterface;

/**
 * Type that RemoteServiceStub implements: a remote service binder interface (IInterface); no method of its own is called.
 */
public interface IRemoteService extends IInterface {
}
