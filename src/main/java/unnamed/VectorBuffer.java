/*
 * Plain mutable holder of a Vector together with start and count integers.
 */
package unnamed;

import java.util.Vector;

public final class VectorBuffer {
    public Vector elements;
    public int start;
    public int count;
}
