/*
 * Runs one of three actions on a TaskHost, chosen by the action code given at construction.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    public final int action;
    public final TaskHost target;

    public ActionRunnable(TaskHost target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        TaskHost taskHost = this.target;
        // Code 0 executes the host. Code 1 passes it to its dispatcher unless it is already
        // released. Any other code only marks it finished.
        switch (i) {
            case 0:
                taskHost.execute();
                return;
            case 1:
                if (taskHost.released) {
                    return;
                }
                Dispatcher2 dispatcher2 = taskHost.dispatcher;
                dispatcher2.dispatch(taskHost);
                return;
            default:
                taskHost.finished = true;
                return;
        }
    }
}
