/*
 * Maps one long value to another through convert.
 */
package unnamed;

public interface LongTransform2 {
    long convert(long v);
}
