/*
 * A descriptor whose default list is always the shared empty Kotlin list; construction passes both
 * arguments unchanged to DescriptorBase.
 */
package unnamed;

import kotlin.collections.EmptyList;
import java.util.List;

public final class EmptyStateDescriptor extends DescriptorBase {
    @Override
    public final List getDefaultList() {
        return EmptyList.INSTANCE;
    }

    public EmptyStateDescriptor(ResourceTable moduleDescriptor, CardInfoContract fqName) {
        super(moduleDescriptor, fqName);
    }
}
