/*
 * Future whose run executes a wrapped Runnable; an unchecked exception or error is recorded as the
 * future's failure and then rethrown to the caller.
 */
package unnamed;

public final class RunnableTaskFuture extends AbstractFutureTask implements Runnable {

    private final Runnable delegate;

    public RunnableTaskFuture(Runnable runnable) {
        // getClass() throws NullPointerException on a null runnable, so construction fails at
        // once.
        runnable.getClass();
        this.delegate = runnable;
    }

    @Override
    public String pendingToString() {
        return "task=[" + this.delegate + "]";
    }

    @Override
    public void run() {
        try {
            this.delegate.run();
        } catch (RuntimeException | Error e) {
            setException(e);
            throw e;
        }
    }
}
