/*
 * Mutable collection of items that can add items in bulk, report its size, and copy itself.
 * copyWith makes a copy tied to a given node, modality and visibility.
 */
package unnamed;

import java.util.Collection;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;

public interface MutableItemCollection extends ItemCollection, NodeElement {
    void addAll(Collection collection);

    MutableItemCollection copy();

    MutableItemCollection copyWith(ChainableNode chainableNode, Modality modality, DescriptorVisibility descriptorVisibility);

    @Override
    Collection getItems();

    int size();
}
