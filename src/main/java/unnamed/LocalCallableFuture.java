/*
 * Runs a Callable as the task of an AbstractCallableFuture. The callable's result goes to the
 * owning FutureHost through set, and the callable's toString describes the pending task.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class LocalCallableFuture
        extends AbstractCallableFuture {

    private final Callable<Object> callable;
    final FutureHost outer;

    public LocalCallableFuture(FutureHost futureHost, Callable callable, Executor executor) {
        super(futureHost, executor);
        outer = futureHost;
        // Calling getClass on a null callable throws NullPointerException, so a null callable is
        // rejected before it is stored.
        callable.getClass();
        this.callable = callable;
    }

    @Override
    public Object runInterruptibly() throws Exception {
        return callable.call();
    }

    @Override
    public void setValue(Object obj) {
        outer.set(obj);
    }

    @Override
    public String toPendingString() {
        return callable.toString();
    }
}
