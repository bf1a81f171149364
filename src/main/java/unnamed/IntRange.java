/*
 * Immutable pair of int bounds; nothing here checks that start is at most end.
 */
package unnamed;

public final class IntRange {
    public final int start;
    public final int end;

    public IntRange(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
