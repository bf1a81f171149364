/*
 * Shared placeholder handle: disposing does nothing, it reports no parent, and handleException
 * returns false for every throwable.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

public final class NoOpHandle implements DisposableHandle, ParentedThrowable {

    public static final NoOpHandle INSTANCE = new NoOpHandle();

    @Override
    public CoroutineJob getParent() {
        return null;
    }

    @Override
    public boolean handleException(Throwable th) {
        return false;
    }

    @Override
    public void dispose() {
    }

    @Override
    public String toString() {
        return "NonDisposableHandle";
    }
}
