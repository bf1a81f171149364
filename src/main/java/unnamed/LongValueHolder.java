/*
 * Mutable, serializable box for a long; toString gives the plain decimal value.
 */
package unnamed;

import java.io.Serializable;

public final class LongValueHolder implements Serializable {
    public long value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
