/*
 * Keeps weighted float samples whose total weight is capped at maxWeight and reports their
 * weighted median. addSample sorts with VALUE_COMPARATOR, appends, then trims weight from the
 * front of that order; weightedMedian re-sorts with WEIGHT_COMPARATOR and walks cumulative weight.
 * Up to five removed LayoutMetrics are pooled for reuse.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class WeightedMedianTracker {
    public static final SortComparator2 VALUE_COMPARATOR = new SortComparator2(14);
    public static final SortComparator2 WEIGHT_COMPARATOR = new SortComparator2(15);
    public int insertCount;
    public final LayoutMetrics[] samplePool = new LayoutMetrics[5];
    public final int maxWeight;
    public int poolSize = 0;
    public int totalWeight = 0;
    public final ArrayList samples = new ArrayList();
    /**
     * -1 at first, 1 after a VALUE_COMPARATOR sort and 0 after a WEIGHT_COMPARATOR sort, so
     * repeated calls of one kind skip re-sorting.
     */
    public int sortState = -1;

    public WeightedMedianTracker(int maxWeight) {
        this.maxWeight = maxWeight;
    }

    public void addSample(float value, int weight) {
        LayoutMetrics sortedLookup;
        int i = this.sortState;
        ArrayList arrayList = this.samples;
        if (i != 1) {
            Collections.sort(arrayList, VALUE_COMPARATOR);
            this.sortState = 1;
        }
        int i2 = this.poolSize;
        if (i2 > 0) {
            LayoutMetrics[] sortedLookupArr = this.samplePool;
            int i3 = i2 - 1;
            this.poolSize = i3;
            sortedLookup = sortedLookupArr[i3];
        } else {
            sortedLookup = new LayoutMetrics();
        }
        // widthValue holds the insertion counter, heightValue the weight and weight the sample
        // value.
        sortedLookup.widthValue = this.insertCount;
        this.insertCount++;
        sortedLookup.heightValue = weight;
        sortedLookup.weight = value;
        arrayList.add(sortedLookup);
        this.totalWeight += weight;
        // With maxWeight 10, total 8 and a new weight 5, total becomes 13: a front sample of
        // weight 2 is removed, leaving 11, and a next sample of weight 4 is cut to 3, leaving 10.
        while (true) {
            int i4 = this.totalWeight;
            int i5 = this.maxWeight;
            if (i4 <= i5) {
                return;
            }
            int i6 = i4 - i5;
            LayoutMetrics sortedLookup2 = (LayoutMetrics) arrayList.get(0);
            int i7 = sortedLookup2.heightValue;
            if (i7 <= i6) {
                this.totalWeight -= i7;
                arrayList.remove(0);
                int i8 = this.poolSize;
                // Once the pool holds five entries, further removed samples are simply dropped.
                if (i8 < 5) {
                    LayoutMetrics[] sortedLookupArr2 = this.samplePool;
                    this.poolSize = i8 + 1;
                    sortedLookupArr2[i8] = sortedLookup2;
                }
            } else {
                sortedLookup2.heightValue = i7 - i6;
                this.totalWeight -= i6;
            }
        }
    }

    public float weightedMedian() {
        int i = this.sortState;
        ArrayList arrayList = this.samples;
        if (i != 0) {
            Collections.sort(arrayList, WEIGHT_COMPARATOR);
            this.sortState = 0;
        }
        // Weights 2, 3 and 5 give half 5; cumulative sums 2 then 5 reach it, so the second
        // sample's value is returned. An empty list returns NaN.
        float f = this.totalWeight * 0.5f;
        int i2 = 0;
        for (int i3 = 0; i3 < arrayList.size(); i3++) {
            LayoutMetrics sortedLookup = (LayoutMetrics) arrayList.get(i3);
            i2 += sortedLookup.heightValue;
            if (i2 >= f) {
                return sortedLookup.weight;
            }
        }
        return arrayList.isEmpty() ? Float.NaN : ((LayoutMetrics) StringFormatter.elementFromEnd(arrayList, 1)).weight;
    }
}
