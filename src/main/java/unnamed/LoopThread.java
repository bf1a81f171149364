package unnamed;

/**
 * Thread that calls the worker repeatedly until pollOnce returns false.
 */
public final class LoopThread extends Thread {
    final PollingWorker worker;

    public LoopThread(PollingWorker worker, String name) {
        super(name);
        this.worker = worker;
    }

    @Override
    public void run() {
        PollingWorker worker = this.worker;

        try {
            // keep polling until the worker reports nothing more to do
            while(worker.pollOnce()) {
            }

        } catch (InterruptedException e) {
            // An interrupt ends the loop by rethrowing unchecked, so the thread dies with an
            // exception instead of exiting quietly.
            throw new IllegalStateException(e);
        }
    }
}
