package unnamed;

/**
 * An index and a time stamp, as ParcelableSnapshot reads its entries from a parcel (an int and a long) and
 * Scte35MetadataDecoder its components (a component tag and a splice time).
 */
public final class IndexTimestampPair {
    public final int index;
    public final long timestamp;

    public IndexTimestampPair(int index, long timestamp) {
        this.index = index;
        this.timestamp = timestamp;
    }
}
