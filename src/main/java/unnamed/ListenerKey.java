/*
 * A map or set key that pairs a listener key with the executor to deliver on. Equality and hash
 * use only the key, so two instances with the same key but different executors count as the same
 * entry.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ListenerKey {
    public final ListenerKeyType key;
    public final Executor executor;

    public ListenerKey(ListenerKeyType key, Executor executor) {
        this.key = key;
        this.executor = executor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ListenerKey) {
            return this.key.equals(((ListenerKey) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }
}
