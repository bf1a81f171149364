package unnamed;

import java.io.IOException;

/**
 * Listener interface for transfer events.
 */
public interface TransferObserver {

    /**
     * Each callback gets the window index and period so a listener can tell several transfers
     * apart.
     */
    void onStarted(
            int windowIndex, KeyedValue2 mediaPeriodId, MediaLoadContext loadEventInfo);

    void onDataReceived(
            int windowIndex, KeyedValue2 mediaPeriodId, IdGenerator idGenerator, MediaLoadContext loadEventInfo);

    void onDataSent(
            int windowIndex, KeyedValue2 mediaPeriodId, IdGenerator idGenerator, MediaLoadContext loadEventInfo);

    void onComplete(
            int windowIndex, KeyedValue2 mediaPeriodId, IdGenerator idGenerator, MediaLoadContext loadEventInfo);

    /**
     * Called when an error occurs.
     *
     * @param error       The error.
     * @param wasCanceled Whether the transfer was canceled as a result of the error.
     */
    void onError(
            int windowIndex,
            KeyedValue2 mediaPeriodId,
            IdGenerator idGenerator,
            MediaLoadContext loadEventInfo,
            IOException error,
            boolean wasCanceled);
}
