/*
 * FixedSizeRecord subclass that adds one mutable long value; the int argument goes to the
 * superclass unchanged.
 */
package unnamed;

public final class FixedLongRecord extends FixedSizeRecord {
    public long value;

    public FixedLongRecord(int i) {
        super(i);
    }
}
