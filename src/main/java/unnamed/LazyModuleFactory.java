/*
 * A zero-argument function that builds a LazyModule from the stored module descriptor.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyModuleFactory extends Lambda implements Function0 {
    public final ModuleDescriptor module;
    public final boolean enabled;

    public LazyModuleFactory(ModuleDescriptorImpl moduleDescriptor) {
        super(0);
        this.module = moduleDescriptor;
        this.enabled = true;
    }

    @Override
    public final Object invoke() {
        // Each invoke creates a new LazyModule, always with enabled set to true as fixed in the
        // constructor.
        return new LazyModule(this.module, this.enabled);
    }
}
