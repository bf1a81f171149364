package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide flag that starts out as true; the atomic lets any thread read and change it.
 */
public final class FlagHolder {
    public static final FlagHolder INSTANCE = new FlagHolder();
    public static final AtomicBoolean flag = new AtomicBoolean(true);
}
