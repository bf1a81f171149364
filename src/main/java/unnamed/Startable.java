package unnamed;

/** What DelayedTask starts (index 0) or stops (any other index). */
public interface Startable {
    void start();

    void stop();
}
