package unnamed;

import java.util.Comparator;

/**
 * The button order HwCardButtonBarLayout sorts its measured buttons in before it shares the row out:
 * shortest first, so the buttons that fit keep their own width and the
 * longer ones split what is left. Each pair holds the child index in width and its length in height.
 */
public final class PairComparator implements Comparator<IntPair3> {
    public PairComparator(Object owner, int kind) {
    }

    @Override
    public int compare(IntPair3 first, IntPair3 second) {
        return Integer.compare(first.height, second.height);
    }
}
