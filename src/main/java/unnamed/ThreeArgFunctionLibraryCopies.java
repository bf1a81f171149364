package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.Unit;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

// ThreeArgFunctionLibraryCopies: kept out of the build (build-excludes.txt). ThreeArgFunction's type 1 and old
// default (a decompiled kotlinx Mutex's unlock-on-cancel handlers over MutexLock/LockOwner, which no file
// defines), unchanged: the one creator, ChannelIterator, makes type 0.
final class ThreeArgFunctionLibraryCopies {
    public int type;
    public Object t1;
    public Object t2;

    public final Object invoke(Object first, Object second, Object third) {
        Object result;
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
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
