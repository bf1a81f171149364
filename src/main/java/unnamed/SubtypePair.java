/*
 * Pairs two type nodes with a depth; sameType is fixed at construction by reference identity, not
 * by equals.
 */
package unnamed;

public final class SubtypePair {
    public final TypeNode first;
    public final boolean sameType;
    public final TypeNode second;
    public final int depth;

    public SubtypePair(TypeNode first, TypeNode second, int depth) {
        this.first = first;
        this.second = second;
        this.depth = depth;
        this.sameType = first == second;
    }
}
