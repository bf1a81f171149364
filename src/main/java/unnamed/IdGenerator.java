/*
 * Holds one process-wide AtomicLong counter, starting at zero, for thread-safe ids.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class IdGenerator {
    public static final AtomicLong id = new AtomicLong();
}
