package unnamed;

import java.util.List;

public final class EmptyStateDescriptor extends DescriptorBase {
    @Override
    public final List getDefaultList() {
        return EmptyItems.INSTANCE;
    }

    public EmptyStateDescriptor(ResourceTable moduleDescriptor, CardInfoContract fqName) {
        super(moduleDescriptor, fqName);
    }
}
