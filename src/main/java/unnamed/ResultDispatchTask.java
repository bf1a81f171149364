/*
 * Under the owner's lock, reads the task's result and passes it to the listener's scheduler; when
 * no listener is set, nothing is read. The listener must be an ObserverImpl.
 */
package unnamed;

public final class ResultDispatchTask implements Runnable {

    final ResultTask result;
    final OwnerHolder owner;

    public ResultDispatchTask(OwnerHolder owner, ResultTask result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        synchronized (owner.lock) {
            if (owner.listener != null) {
                Object result = this.result.get();
                ObserverImpl observer = (ObserverImpl) owner.listener;
                observer.scheduler.dispatch(result);
            }
        }
    }
}
