/*
 * Singleton one-argument predicate that returns true only when the argument's source descriptor is
 * a TypeParameter whose container is a ResultEventListener. A null descriptor or any other
 * descriptor kind gives false.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SpecialNodeFilter extends Lambda implements Function1 {
    public static final SpecialNodeFilter INSTANCE = new SpecialNodeFilter(1);

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a ConfigurableTypeBuilder, or the cast throws ClassCastException.
        ConfigurableBuilder configurableBuilder = (ConfigurableTypeBuilder) obj;
        Intrinsics.checkNotNullParameter(configurableBuilder, "it");
        ClassifierDescriptor descriptor = configurableBuilder.getSourceHash().getDescriptor();
        return Boolean.valueOf(descriptor != null && (descriptor instanceof TypeParameter) && (((TypeParameter) descriptor).getContainer() instanceof ResultEventListener));
    }

    public SpecialNodeFilter(int i) {
        super(i);
    }
}
