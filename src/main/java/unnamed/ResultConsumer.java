package unnamed;

/**
 * Receives a payload together with the config it belongs to.
 */
public interface ResultConsumer {
    void onResult(MediaSourceConfig mediaSourceConfig, ResultPayload payload);
}
