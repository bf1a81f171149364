/*
 * Callback that receives a closeable whose close failed, along with the primary and suppressed
 * throwables.
 */
package unnamed;

import java.io.Closeable;

public interface CloseableSuppressor {
    void onCloseFailure(Closeable closeable, Throwable thrown, Throwable suppressed);
}
