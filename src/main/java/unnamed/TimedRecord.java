/*
 * Immutable record pairing an integer value with its source and a long timestamp.
 */
package unnamed;

public final class TimedRecord {
    public final RecordSource timeline;
    public final int value;
    public final long timestamp;

    public TimedRecord(RecordSource timeline, int i, long j) {
        this.timeline = timeline;
        this.value = i;
        this.timestamp = j;
    }
}
