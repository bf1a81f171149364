/*
 * Orders the alpha indexer's sort items by the index the adapter maps each sort text to, then by
 * the text itself. Null sort texts come first and rows with an empty index come last. With the
 * alpha index on, a "#" index follows any other index. Under a Chinese default language, the
 * adapter's Chinese comparison of the indexes decides first. Otherwise, or on a tie, the supplied
 * comparator compares the indexes and then the sort texts.
 */
package com.hihonor.uikit.hwrecyclerview.widget;

import java.util.Comparator;
import java.util.Locale;

/**
 * Sort item Comparator.
 *
 */
public final class SortItemComparator implements Comparator<HwAlphaIndexerRecyclerMainAdapter.SortItem> {
    /**
     * HwAlphaIndexerRecyclerMainAdapter object.
     */
    public final HwAlphaIndexerRecyclerMainAdapter adapter;

    /**
     * Comparator object.
     */
    public final Comparator comparator;

    /**
     * Constructor SortItemComparator.
     *
     * @param adapter HwAlphaIndexerRecyclerMainAdapter object.
     * @param comparator Comparator object.
     */
    public SortItemComparator(HwAlphaIndexerRecyclerMainAdapter adapter, Comparator comparator) {
        this.adapter = adapter;
        this.comparator = comparator;
    }

    @Override
    public int compare(HwAlphaIndexerRecyclerMainAdapter.SortItem mainItem1, HwAlphaIndexerRecyclerMainAdapter.SortItem mainItem2) {
        // With no comparator every pair compares equal, so a stable sort keeps the input order.
        if (comparator == null) {
            return 0;
        }

        String sortText1 = mainItem1.getSortText();
        String sortText2 = mainItem2.getSortText();

        // A null sort text sorts first. If both are null the pair compares equal.
        if (sortText1 == null) {
            return sortText2 == null ? 0 : -1;
        } else if (sortText2 == null) {
            return 1;
        }

        String index1 = (String) HwAlphaIndexerRecyclerMainAdapter.getSortIndexMap(adapter).get(sortText1);
        String index2 = (String) HwAlphaIndexerRecyclerMainAdapter.getSortIndexMap(adapter).get(sortText2);
        if ("".equals(index1) && "".equals(index2)) {
            return comparator.compare(sortText1, sortText2);
        }

        // An empty index ranks after a non-empty one: indexes "" and "B" give 1, which puts the
        // empty one later.
        if ("".equals(index1) && !"".equals(index2)) {
            return 1;
        } else if ("".equals(index2) && !"".equals(index1)) {
            return -1;
        }
        if (HwAlphaIndexerRecyclerMainAdapter.isAlphaIndexEnabled(adapter) && !index1.equals(index2)) {
            if ("#".equals(index1)) {
                return 1;
            } else if ("#".equals(index2)) {
                return -1;
            }
        }
        String language = Locale.getDefault().getLanguage();
        if ("zh".equals(language)) {
            int result = HwAlphaIndexerRecyclerMainAdapter.compareChineseStrings(adapter, index1, index2);
            if (result != 0) {
                return result;
            }
        }
        // A tie on the index falls back to the sort texts: with both indexes "A", the two texts
        // decide the order.
        int result = comparator.compare(index1, index2);
        if (result == 0) {
            result = comparator.compare(sortText1, sortText2);
        }
        return result;
    }
}
