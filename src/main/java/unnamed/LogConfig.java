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

    public LogConfig() {
    }
}
