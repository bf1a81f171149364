/*
 * Stateless Callable whose call returns the result of FutureResult.a, computed again on each call.
 */
package unnamed;

import com.hihonor.dlinstall.data.FutureResult;

import java.util.concurrent.Callable;

public final class FutureResultCallable implements Callable {
    @Override // java.util.concurrent.Callable
    public final Object call() {
        return FutureResult.a();
    }
}
