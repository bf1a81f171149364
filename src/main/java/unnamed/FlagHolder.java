package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Mutable boolean holder; enabled is false until set.
 * Process-wide flag that starts out as true; the atomic lets any thread read and change it.
 */
public final class FlagHolder {

    public boolean enabled;

    public static final FlagHolder INSTANCE = new FlagHolder();
    public static final AtomicBoolean flag = new AtomicBoolean(true);
}
