/*
 * A plain holder for an on/off flag together with a timestamp; it has no logic of its own.
 */
package unnamed;

public final class TimedFlag {
    public long timestamp;
    public boolean enabled;
}
