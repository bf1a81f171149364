/*
 * Orders Integer arrays in ascending order by their first element. Both branches do the same
 * comparison, so the mode value does not change the order.
 */
package unnamed;

import java.util.Comparator;

public final class FirstElementComparator implements Comparator {
    public final int mode;

    public FirstElementComparator(int i) {
        this.mode = i;
    }

    public final int compareFirstElement(Integer[] numArr, Integer[] numArr2) {
        switch (this.mode) {
            case 0:
                // An empty array throws ArrayIndexOutOfBoundsException, and a null first element
                // throws NullPointerException on unboxing.
                return Integer.compare(numArr[0].intValue(), numArr2[0].intValue());
            default:
                return Integer.compare(numArr[0].intValue(), numArr2[0].intValue());
        }
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                return compareFirstElement((Integer[]) obj, (Integer[]) obj2);
            default:
                return compareFirstElement((Integer[]) obj, (Integer[]) obj2);
        }
    }
}
