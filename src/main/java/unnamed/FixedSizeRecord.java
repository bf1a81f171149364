package unnamed;

/**
 * Base that FixedLongRecord extends; no file calls a member of its own beyond the constructor.
 */
public abstract class FixedSizeRecord {
    /** The size (buffer mode) its subclass passes up. */
    public final int size;

    protected FixedSizeRecord(int size) {
        this.size = size;
    }
}
