/*
 * Declares compare-and-set operations on the waiter, listener and value fields of an i1, plus
 * plain writes to a Waiter's next and thread links, and leaves the mechanism to subclasses.
 */
package unnamed;

/**
 * 用于Waiters和Listeners字段的原子更新
 */

public abstract class AtomicStateUpdater {
    public abstract boolean casSetWaiters(i1 future, Waiter oldWaiters, Waiter newWaiters);
    public abstract boolean casSetListeners(i1 future, Listener oldListeners, Listener newListeners);
    public abstract boolean casSetValue(i1 future, Object oldValue, Object newValue);

    public abstract void setNext(Waiter waiter, Waiter newNext);
    public abstract void setThread(Waiter waiter, Thread newThread);

    public abstract Listener getListeners(i1 future);
    public abstract Waiter getWaiters(i1 future);
}
