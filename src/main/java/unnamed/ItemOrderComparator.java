/*
 * Provides one shared two-argument function, COMPARATOR, which returns the int order that
 * ItemOrders gives for two items.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

/**
 * Compares two items by order; a missing result counts as equal.
 */
public final class ItemOrderComparator extends Lambda implements Function2 {
    public static final ItemOrderComparator COMPARATOR;

    static {
        // Arity 2 matches the two parameters of invoke.
        COMPARATOR = new ItemOrderComparator(2);
    }

    public ItemOrderComparator(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object routerItem1, Object routerItem2) {
        // Both arguments must be DelegatingMatcher instances, or the casts throw
        // ClassCastException.
        Integer b = ItemOrders.compareOrder((DelegatingMatcher) routerItem1, (DelegatingMatcher) routerItem2);
        return b == null ? 0 : b.intValue();
    }
}
