package unnamed;

import java.util.Comparator;

/**
 * One comparator for several sorted sets and lists; kind picks the element class and the order.
 * Only the kinds whose element classes compile are filled in; the others are left to their callers.
 */
public final class SortComparator2 implements Comparator {
    public final int kind;

    public SortComparator2(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 5:
                // Captions: the larger spanIndex (the window's priority number) sorts first.
                return Integer.compare(((CaptionLayout) obj2).spanIndex, ((CaptionLayout) obj).spanIndex);
            case 14:
                // WeightedMedianTracker's samples in the order they were added (widthValue holds the insert count).
                return ((LayoutMetrics) obj).widthValue - ((LayoutMetrics) obj2).widthValue;
            case 15:
                // WeightedMedianTracker's samples by value, smallest first.
                return Float.compare(((LayoutMetrics) obj).weight, ((LayoutMetrics) obj2).weight);
            default:
                throw new UnsupportedOperationException("No order for kind " + this.kind);
        }
    }
}
