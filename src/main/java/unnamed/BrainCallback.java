package unnamed;

/**
 * Told when the connection to the brain service opens or closes.
 */
public interface BrainCallback {
    void onConnect();

    void onDisconnect();
}
