/*
 * Contract for acquiring crypto sessions for media formats, with no-op defaults for preacquire,
 * prepare and release.
 */
package unnamed;

import android.os.Looper;

public interface SessionManager {
    public static final DefaultSessionHelper NO_OP_HELPER = new DefaultSessionHelper();

    default SessionReference preacquireSession(SessionEventDispatcher dispatcher, androidx.media3.common.Format format) {
        // Callers get the shared NONE reference unless an implementation overrides this.
        return SessionReference.NONE;
    }

    CryptoSession acquireSession(SessionEventDispatcher dispatcher, androidx.media3.common.Format format);

    void attachPlayer(Looper looper, PlayerIdentity player);

    int getCryptoType(androidx.media3.common.Format format);

    default void prepare() {
    }

    default void release() {
    }
}
