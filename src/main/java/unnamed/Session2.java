/*
 * Contract for a session that reports its state, error and scheme details, and that is acquired
 * and released with an event dispatcher.
 */
package unnamed;

import java.util.UUID;

public interface Session2 {

    int getState();

    ErrorCodeException6 getError();

    UUID getSchemeUuid();

    DrmInitDataProvider getDrmInitDataProvider();

    boolean requiresSecureDecoder(String mimeType);

    boolean playClearSamplesWithoutKeys();

    void acquire(ListenerBroadcaster eventDispatcher);

    void release(ListenerBroadcaster eventDispatcher);
}
