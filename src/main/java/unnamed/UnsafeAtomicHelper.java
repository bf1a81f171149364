/*
 * Carries out the atomic updates for AbstractFuture's waiters, listeners and value fields, and the
 * plain writes to waiter nodes, using sun.misc.Unsafe. The static initializer gets the Unsafe
 * instance and resolves each field's offset by name. The compare-and-swap methods work directly on
 * those offsets, and getListeners and getWaiters use them to detach a whole list in one step.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

public final class UnsafeAtomicHelper extends AtomicStateUpdater {
    public static final Unsafe UNSAFE;
    public static final long waitersOffset;
    public static final long listenersOffset;
    public static final long valueOffset;
    public static final long threadOffset;
    public static final long nextOffset;

    static {
        Unsafe unsafe;
        try {
            // Unsafe.getUnsafe throws SecurityException for callers outside the boot class path.
            // The catch then obtains the instance through UnsafeAction under
            // AccessController.doPrivileged.
            unsafe = Unsafe.getUnsafe();
        } catch (SecurityException unused) {
            try {
                unsafe = (Unsafe) AccessController.doPrivileged(new UnsafeAction());
            } catch (PrivilegedActionException e) {
                // Failure of the privileged lookup leaves the class unusable, so it surfaces as a
                // RuntimeException carrying the underlying cause.
                throw new RuntimeException("Could not initialize intrinsics", e.getCause());
            }
        }
        try {
            Class<?> cls = AbstractFuture.class;
            // Offsets are resolved from field names, so renaming any of these five fields makes
            // class initialization fail with NoSuchFieldException, wrapped in a RuntimeException.
            waitersOffset = unsafe.objectFieldOffset(cls.getDeclaredField("waiters"));
            listenersOffset = unsafe.objectFieldOffset(AbstractFuture.class.getDeclaredField("listeners"));
            valueOffset = unsafe.objectFieldOffset(AbstractFuture.class.getDeclaredField("value"));
            threadOffset = unsafe.objectFieldOffset(ThreadWaiter.class.getDeclaredField("a"));
            nextOffset = unsafe.objectFieldOffset(ThreadWaiter.class.getDeclaredField("b"));
            // Assigned only after all five offsets have resolved.
            UNSAFE = unsafe;
        } catch (NoSuchFieldException e2) {
            throw new RuntimeException(e2);
        } catch (RuntimeException e3) {
            throw e3;
        }
    }

    @Override
    public final boolean compareAndSetListeners(AbstractFuture abstractFutureBase, ExecutionNode executionNode, ExecutionNode executionNode2) {
        // Succeeds only when the field still holds the expected reference, which is compared by
        // identity rather than equals.
        return UNSAFE.compareAndSwapObject(abstractFutureBase, listenersOffset, executionNode, executionNode2);
    }

    @Override
    public final boolean compareAndSetValue(AbstractFuture abstractFutureBase, Object obj, Object obj2) {
        return UNSAFE.compareAndSwapObject(abstractFutureBase, valueOffset, obj, obj2);
    }

    @Override
    public final boolean compareAndSetWaiters(AbstractFuture abstractFutureBase, ThreadWaiter threadWaiter, ThreadWaiter threadWaiter2) {
        return UNSAFE.compareAndSwapObject(abstractFutureBase, waitersOffset, threadWaiter, threadWaiter2);
    }

    @Override
    public final ExecutionNode getListeners(AbstractFuture abstractFutureBase) {
        // Swaps in the shared empty marker and returns the list it replaced. If the marker is
        // already there, it returns the marker without a swap, and a lost race makes it re-read
        // and retry.
        ExecutionNode executionNode;
        do {
            executionNode = abstractFutureBase.listeners;
            if (ExecutionNode.empty == executionNode) {
                return executionNode;
            }
        } while (!compareAndSetListeners(abstractFutureBase, executionNode, ExecutionNode.empty));
        return executionNode;
    }

    @Override
    public final ThreadWaiter getWaiters(AbstractFuture abstractFutureBase) {
        ThreadWaiter threadWaiter;
        do {
            threadWaiter = abstractFutureBase.waiters;
            if (ThreadWaiter.NO_WAITER == threadWaiter) {
                return threadWaiter;
            }
        } while (!compareAndSetWaiters(abstractFutureBase, threadWaiter, ThreadWaiter.NO_WAITER));
        return threadWaiter;
    }

    @Override
    public final void setNext(ThreadWaiter threadWaiter, ThreadWaiter threadWaiter2) {
        // A plain store with no compare step, unlike the swap methods above.
        UNSAFE.putObject(threadWaiter, nextOffset, threadWaiter2);
    }

    @Override
    public final void setThread(ThreadWaiter threadWaiter, Thread thread) {
        UNSAFE.putObject(threadWaiter, threadOffset, thread);
    }

}
