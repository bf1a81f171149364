package unnamed;

import androidx.annotation.Nullable;

import com.hihonor.searchservice.tools.AndroidLogAdapter;

/**
 * Log settings; adapter may stay null.
 */
public final class LogConfig {
    @Nullable
    public AndroidLogAdapter adapter;

    public boolean enabled;

    /** Whether each message starts with the calling thread's name. */
    public boolean showThread;

    public LogConfig() {
    }
}
