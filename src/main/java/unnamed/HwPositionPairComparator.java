/*
 * Orders HwPositionPair values in the reverse of their own compareTo order and puts nulls after
 * all non-null pairs.
 */
package unnamed;

import com.hihonor.uikit.hwrecyclerview.widget.HwPositionPair;

import java.util.Comparator;

public final class HwPositionPairComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        HwPositionPair hwPositionPair = (HwPositionPair) obj;
        HwPositionPair hwPositionPair2 = (HwPositionPair) obj2;
        if (hwPositionPair == null && hwPositionPair2 == null) {
            return 0;
        }
        if (hwPositionPair == null || hwPositionPair2 == null) {
            // A null first argument returns 1 so it sorts after the other, and a null second
            // argument returns -1.
            return hwPositionPair == null ? 1 : -1;
        }
        return hwPositionPair2.compareTo(hwPositionPair);
    }
}
