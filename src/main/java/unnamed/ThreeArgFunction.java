package unnamed;

import kotlin.jvm.functions.Function3;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

/**
 * Three-argument callback chosen by type; the first two invoke arguments are always ignored.
 */
public final class ThreeArgFunction implements Function3 {
    public final int type;
    public final Object t1;
    public final Object t2;

    public ThreeArgFunction(int type, Object first, Object second) {
        this.type = type;
        this.t1 = first;
        this.t2 = second;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        Object result;
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                // Only the third argument, a coroutine context, is used here.
                CallbackUtils.invokeOnElement((Function1) this.t1, this.t2, (CoroutineContext) third);
                result = unit;
                break;
            case 1:
                MutexLock mutex = (MutexLock) this.t1;
                AtomicReferenceFieldUpdater updater = MutexLock.stateUpdater;
                mutex.unlock(this.t2);
                result = unit;
                break;
            default:
                MutexLock lock = (MutexLock) this.t1;
                LockOwner lockOwner = (LockOwner) this.t2;
                // The lock state is set to the owner before unlocking, so unlock sees a matching
                // owner.
                MutexLock.stateUpdater.set(lock, lockOwner.owner);
                lock.unlock(lockOwner.owner);
                result = unit;
                break;
        }
        return result;
    }
}
