package unnamed;

import java.util.UUID;

/**
 * State and listener contract for a session identified by a UUID.
 */
public interface TaskStateHolder {
    void addListener(DrmEventDispatcher drmSessionEventListener);

    int getState();

    ErrorCodeIOException getMetadata();

    UUID getUuid();

    boolean isActive();

    boolean hasCapability(String item);

    RequestInfo getRequestInfo();

    void removeListener(DrmEventDispatcher drmSessionEventListener);
}
