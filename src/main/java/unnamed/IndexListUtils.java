package unnamed;

import java.util.List;

/**
 * Positions in a grid of {@code spanCount} columns (used by HotelCardHolder.computeListHeight, its caller).
 */
public final class IndexListUtils {
    private IndexListUtils() {
    }

    /**
     * Adds the bottom item of each column: the position in the last of {@code rows} rows, or the one above it
     * where the last row is not full (5 items, 3 rows of 2 give 4 and 3). Positions at or past {@code count}
     * are not added.
     */
    public static void addRowIndices(List<Integer> list, int count, int rows, int spanCount) {
        for (int column = 0; column < spanCount; column++) {
            int index = (rows - 1) * spanCount + column;
            if (index >= count) {
                index -= spanCount;
            }
            if (index >= 0 && index < count) {
                list.add(index);
            }
        }
    }
}
