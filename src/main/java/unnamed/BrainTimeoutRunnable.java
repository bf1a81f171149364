package unnamed;

/**
 * BrainClient's idle timeout: armed after each bind and trigger, and taken
 * off by disconnect; when it runs, the client unbinds from the brain service.
 */
public final class BrainTimeoutRunnable implements Runnable {
    public final BrainClient client;

    public BrainTimeoutRunnable(BrainClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.disconnect();
    }
}
