/*
 * Named worker thread that calls the controller's poll() until it returns false.
 */
package unnamed;

public final class PollingThread extends Thread {

    final PollingController controller;

    public PollingThread(PollingController controller,
                         String threadName) {
        super(threadName);
        this.controller = controller;
    }

    @Override
    public void run() {
        PollingController controller = this.controller;
        try {
            while (controller.poll()) {
                // Do nothing.
            }
        } catch (InterruptedException e) {
            // An interrupt ends the thread with an unchecked exception instead of letting it stop
            // quietly.
            throw new IllegalStateException(e);
        }
    }
}
