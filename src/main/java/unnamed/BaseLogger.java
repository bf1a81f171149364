/*
 * Abstract receiver of keyed map events that holds three public flags, all cleared on
 * construction.
 */
package unnamed;

import java.util.Map;

public abstract class BaseLogger {
    public boolean active;
    public boolean pending;
    public boolean closed;

    public BaseLogger() {
        this.active = false;
        this.pending = false;
        this.closed = false;
    }

    public abstract void onEvent(String key, Map map);

    /**
     * Clears only active; pending and closed keep their current values.
     */
    public void reset() {
        this.active = false;
    }

    public final boolean isActive() {
        return this.active;
    }
}
