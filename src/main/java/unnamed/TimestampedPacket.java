/*
 * BaseEntry subclass carrying a mutable long timestamp.
 */
package unnamed;

public final class TimestampedPacket extends BaseEntry {
    public long timestamp;
}
