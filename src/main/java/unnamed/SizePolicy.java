/*
 * Abstract base whose subclasses supply an ordinal; toString gives the subclass's simple name.
 */
package unnamed;

public abstract class SizePolicy {
    public abstract int getOrdinal();

    @Override
    public final String toString() {
        return getClass().getSimpleName();
    }
}
