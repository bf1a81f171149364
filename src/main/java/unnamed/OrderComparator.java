/*
 * Orders items in one of two ways chosen by kind: kind 0 sorts SortItem objects ascending by key,
 * and any other kind sorts ViewItem objects.
 */
package unnamed;

import java.util.Comparator;

public final class OrderComparator implements Comparator {

    public final int kind;

    public OrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 0: {

                SortItem k1 = (SortItem) a;
                SortItem k2 = (SortItem) b;
                return k1.key - k2.key;
            }
            default:
                // Items with a view come first, then those with flag true, then higher order
                // before lower, then lower index first. Example: order 3 against 1 gives 1 - 3 =
                // -2, so the order-3 item leads.
                ViewItem first = (ViewItem) a;
                ViewItem second = (ViewItem) b;
                if (first.view == null && second.view != null) {
                    return 1;
                } else if (first.view != null && second.view == null) {
                    return -1;
                } else if (first.flag != second.flag) {
                    return first.flag ? -1 : 1;
                } else {
                    int o = second.order - first.order;

                    if (o != 0) {
                        return o;
                    }

                    o = first.index - second.index;

                    if (o != 0) {
                        return o;
                    }
                }

                return 0;
        }
    }
}
