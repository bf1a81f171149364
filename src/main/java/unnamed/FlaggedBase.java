/*
 * Base class carrying one public mutable enabled flag, false by default.
 */
package unnamed;

public abstract class FlaggedBase {
    public boolean enabled;

    public FlaggedBase(boolean enabled) {
        this.enabled = enabled;
    }

    public FlaggedBase() {
        this.enabled = false;
    }
}
