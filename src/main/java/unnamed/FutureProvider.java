/*
 * Supplies a ListenableFuture of T each time provide is called.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface FutureProvider<T> {
    ListenableFuture<T> provide();
}
