/*
 * Owns a single-thread executor for load work, plus slots for the current task and a fatal error.
 * Its two shared tokens carry codes 2 and 3 with the same long.
 */
package unnamed;

import androidx.media3.common.util.Util;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Loader {
    public static final NumberToken DONT_RETRY_ACTION;
    public static final NumberToken RETRY_ACTION;

    static {
        // -9223372036854775807L equals Long.MIN_VALUE + 1.
        RETRY_ACTION = new NumberToken(2, -9223372036854775807L);
        DONT_RETRY_ACTION = new NumberToken(3, -9223372036854775807L);
    }

    public final ExecutorService executorService;
    public LoadTask currentTask;
    public IOException fatalError;
    public Loader() {
        int sdk = Util.SDK_INT;
        // With one worker thread, tasks sent to this executor run one at a time, in order.
        this.executorService = Executors.newSingleThreadExecutor(new NamedThreadFactory("ExoPlayer:Loader:ProgressiveMediaPeriod", 1));
    }
}
