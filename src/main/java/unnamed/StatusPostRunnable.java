package unnamed;

/**
 * Tells the card client's engine status listener, on the main thread, that the engine was upgraded
 * and the client initialized again (posted by EngineStatusRunnable).
 */
public final class StatusPostRunnable implements Runnable {
    final EngineStatusRunnable owner;

    public StatusPostRunnable(EngineStatusRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        org.brivirel.card.api.EngineStatusListener listener = this.owner.owner.engineStatusListener;
        if (listener != null) {
            listener.onEngineUpgraded();
        }
    }
}
