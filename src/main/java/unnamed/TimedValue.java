/*
 * Base for values that report a label, a timestamp and whether they are valid, each tagged with a
 * kind fixed at construction.
 */
package unnamed;

public abstract class TimedValue {
    public final int kind;

    public TimedValue(int i) {
        this.kind = i;
    }

    public abstract String getLabel();

    public abstract long getTimestamp();

    public abstract boolean isValid();
}
