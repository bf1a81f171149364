package unnamed;

import android.os.IInterface;

/**
 * Type that ServiceBinder implements; written from it: a remote service binder interface (IInterface); no method of its own is called.
 */
public interface IServiceInterface extends IInterface {
}
