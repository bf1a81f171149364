/*
 * Orders pager ItemInfo records by ascending position, so sorting puts them in page order; both
 * arguments must be ItemInfo or the casts throw.
 */
package com.hihonor.uikit.hwviewpager.widget;

import java.util.Comparator;

public final class ItemInfoComparator implements Comparator {
    public ItemInfoComparator() {
    }

    @Override
    public final int compare(Object first, Object second) {
        HwViewPager.ItemInfo itemInfo = (HwViewPager.ItemInfo) first;
        HwViewPager.ItemInfo itemInfo2 = (HwViewPager.ItemInfo) second;
        return itemInfo.position - itemInfo2.position;
    }
}
