/*
 * Holds a boolean signal guarded by the object's own monitor, plus a target and a type code chosen
 * by the constructor. Threads block in await or awaitUninterruptibly until trySignal sets the flag
 * and wakes all waiters, and reset clears the flag so the signal can be reused. The int
 * constructor picks preset targets. Code 2 creates the main-looper Handler that postOrRun sends
 * its messages to.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;

public final class GatedSignal {
    /**
     * Set by every constructor. The wait, reset, read and signal methods behave the same whatever
     * its value.
     */
    public int type;
    /**
     * Starts false, except for int codes 1 and 6 and for the constructors that take the value as
     * an argument.
     */
    public boolean signaled;

    public final Object target;

    public GatedSignal(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public GatedSignal(int i) {
        this.type = i;
        // Codes 1 and 6 start signaled, so an await returns at once until reset is called. Codes
        // other than 1, 2, 3 and 6 become type 0 with the default target.
        switch (i) {
            case 1:
                this.signaled = true;
                this.target = StableIdMode.NO_STABLE_IDS;
                break;
            case 2:
                // postOrRun casts target to this Handler, so it works only on an instance built
                // with code 2.
                Handler handler = new Handler(Looper.getMainLooper(), new MainHandlerCallback(0));
                this.target = handler;
                break;
            case 3:
                this.target = AlternateSignalTarget.INSTANCE;
                this.type = 3;
                break;
            case 6:
                this.signaled = true;
                this.target = StableIdPolicy.NO_STABLE_IDS;
                break;
            default:
                this.target = DefaultSignalTarget.INSTANCE;
                this.type = 0;
                break;
        }
    }

    public GatedSignal(List items, boolean signaled) {
        this.type = 7;
        this.target = items;
        this.signaled = signaled;
    }

    public GatedSignal(ReadOnlyList list) {
        this(list, 0);
    }

    /**
     * The int argument is ignored. Type is always 5 here and the signal starts clear.
     */
    public GatedSignal(ReadOnlyList list, int i) {
        this.type = 5;
        this.signaled = false;
        this.target = list;
    }

    public GatedSignal(BottomSheetBehavior bottomSheetBehavior, boolean signaled) {
        this.type = 4;
        this.target = bottomSheetBehavior;
        this.signaled = signaled;
    }

    /**
     * Blocks until the flag is set. An interrupt while waiting throws InterruptedException out to
     * the caller.
     */
    public final void await() throws InterruptedException {
        synchronized (this) {
            switch (this.type) {
                case 0:
                    synchronized (this) {
                        // Loops because wait can return before the flag is set, or after another
                        // thread has reset it. wait releases the monitor, which lets trySignal get
                        // in.
                        while (!this.signaled) {
                            wait();
                        }
                    }
                    return;
                default:
                    synchronized (this) {
                        while (!this.signaled) {
                            wait();
                        }
                    }
                    return;
            }
        }
    }

    /**
     * Waits like await but never throws on interrupt.
     */
    public final void awaitUninterruptibly() {
        synchronized (this) {
            int i = this.type;
            boolean interrupted = false;
            switch (i) {
                case 0:
                    synchronized (this) {
                        while (!this.signaled) {
                            try {
                                wait();
                            } catch (InterruptedException e) {
                                // The interrupt is noted and the wait continues. Once the flag is
                                // set, the thread's interrupt status is restored so callers
                                // further up still see it.
                                interrupted = true;
                            }
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                    return;
                default:
                    synchronized (this) {
                        while (!this.signaled) {
                            try {
                                wait();
                            } catch (InterruptedException e) {
                                interrupted = true;
                            }
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                    return;
            }
        }
    }

    public final void reset() {
        synchronized (this) {
            switch (this.type) {
                case 0:
                    synchronized (this) {
                        this.signaled = false;
                    }
                    return;
                default:
                    synchronized (this) {
                        this.signaled = false;
                    }
                    return;
            }
        }
    }

    public final boolean isSignaled() {
        synchronized (this) {
            switch (this.type) {
                case 0: {
                    boolean signaled;
                    synchronized (this) {
                        signaled = this.signaled;
                    }
                    return signaled;
                }
                default: {
                    boolean signaled;
                    synchronized (this) {
                        signaled = this.signaled;
                    }
                    return signaled;
                }
            }
        }
    }

    /**
     * Returns false if the flag is already set, so only the first caller after a reset gets true.
     * notifyAll wakes every waiter, not just one.
     */
    public final boolean trySignal() {
        synchronized (this) {
            switch (this.type) {
                case 0:
                    synchronized (this) {
                        if (this.signaled) {
                            return false;
                        }
                        this.signaled = true;
                        notifyAll();
                        return true;
                    }
                default:
                    synchronized (this) {
                        if (this.signaled) {
                            return false;
                        }
                        this.signaled = true;
                        notifyAll();
                        return true;
                    }
            }
        }
    }

    /**
     * Posts message 1 carrying the resource to the handler when the flag is set or a post is
     * forced. Otherwise it sets the flag, runs load inline and clears the flag, so a nested call
     * made from inside load is posted instead of run directly. The same flag is the one the wait
     * methods block on.
     */
    public final synchronized void postOrRun(ImageResource resource, boolean forcePost) {
        if (this.signaled || forcePost) {
            ((Handler) this.target).obtainMessage(1, resource).sendToTarget();
        } else {
            this.signaled = true;
            resource.load();
            this.signaled = false;
        }
    }
}
