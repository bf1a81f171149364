package unnamed;

/**
 * Posted on each request to the brain agent (BrainAgentClient restarts it every time): when no
 * request came within the client's window, the idle connection is dropped.
 */
public final class TimeoutTask implements Runnable {
    public final BrainAgentClient client;

    public TimeoutTask(BrainAgentClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.disconnect();
    }
}
