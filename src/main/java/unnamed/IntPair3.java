/*
 * Mutable holder for one width and height pair of ints.
 */
package unnamed;

public final class IntPair3 {
    public int height;

    public int width;
}
