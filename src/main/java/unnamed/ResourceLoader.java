/*
 * Interface for a loader that ranks a SourceHolder and creates a CloseableSession for it. Load
 * mode defaults to Releasable.DEFAULT_CODE, and prepare and release default to no-ops.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.PlayerId;
import android.os.Looper;

public interface ResourceLoader {
    public static final SessionProviderImpl defaultConfig = new SessionProviderImpl();

    int getPriority(SourceHolder source);

    default void prepare() {
    }

    CloseableSession createSession(EventDispatchers eventDispatchers, SourceHolder source);

    default Releasable getLoadMode(EventDispatchers eventDispatchers, SourceHolder sourceHolder) {
        return Releasable.DEFAULT_CODE;
    }

    /**
     * Receives the main Looper and a PlayerId before use.
     */
    void initialize(Looper mainLooper, PlayerId dispatcher);

    default void release() {
    }
}
