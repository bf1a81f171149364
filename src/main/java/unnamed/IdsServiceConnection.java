package unnamed;

import android.content.ServiceConnection;

/** A connection to the ids service whose listener ServiceConnectedRunnable tells that the service is connected. */
public final class IdsServiceConnection {
    public ServiceConnection listener;
}
