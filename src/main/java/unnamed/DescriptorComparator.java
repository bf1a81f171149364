/*
 * Orders descriptors by a rank, higher ranks first, then by name. rankOf gives prioritized nodes 8
 * and CoroutineContextElement 7. A property scores 6 without a receiver and 5 with one, and a
 * function 4 or 3 the same way. CardInfoContract scores 2, ResultEventListener 1 and anything else
 * 0.
 */
package unnamed;

import java.util.Comparator;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;

public final class DescriptorComparator implements Comparator {
    public static final DescriptorComparator INSTANCE = new DescriptorComparator();

    public static int rankOf(ChainableNode chainableNode) {
        if (DescriptorRules.isPrioritized(chainableNode)) {
            return 8;
        }
        if (chainableNode instanceof CoroutineContextElement) {
            return 7;
        }
        if (chainableNode instanceof PropertyDescriptor) {
            if (((PropertyDescriptor) chainableNode).getReceiver() == null) {
                return 6;
            }
            return 5;
        } else if (chainableNode instanceof FunctionDescriptor) {
            if (((FunctionDescriptor) chainableNode).getReceiver() == null) {
                return 4;
            }
            return 3;
        } else if (chainableNode instanceof CardInfoContract) {
            return 2;
        } else {
            return chainableNode instanceof ResultEventListener ? 1 : 0;
        }
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        ChainableNode chainableNode = (ChainableNode) obj;
        ChainableNode chainableNode2 = (ChainableNode) obj2;
        // The second node's rank minus the first's puts higher ranks first: a property (6) against
        // a function (4) gives 4 - 6 = -2, so the property sorts first.
        int rankOf = rankOf(chainableNode2) - rankOf(chainableNode);
        // Equal ranks fall back to comparing name strings, except that two prioritized nodes count
        // as equal and keep their relative order in a stable sort.
        return rankOf != 0 ? Integer.valueOf(rankOf).intValue() : (!DescriptorRules.isPrioritized(chainableNode) || !DescriptorRules.isPrioritized(chainableNode2)) ? chainableNode.getName().value.compareTo(chainableNode2.getName().value) : 0;
    }
}
