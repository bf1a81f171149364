/*
 * Describes an annotation whose value arguments are computed lazily under the context's lock-based
 * storage manager. The constructor wraps a ReflectiveTaskDispatcher in a LockBasedLazyValue, and
 * getAttributes reads that value through a property reference to allValueArguments. The
 * computation runs on first access, not at construction.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager.LockBasedLazyValue;

public final class LazyAnnotationDescriptor2 extends LazyPackageFragment {
    public final LockBasedLazyValue valueArguments;

    /**
     * This holds a single reference, to the allValueArguments getter, and getAttributes passes it
     * along with the lazy value.
     */
    public static final AppStateItem[] properties = {ProviderLoader.provider.property(new PropertyReference1Impl(ProviderLoader.provider.classReference(LazyAnnotationDescriptor2.class), "allValueArguments", "getAllValueArguments()Ljava/util/Map;"))};

    public LazyAnnotationDescriptor2(AnnotationSource annotation, PopLayerArgs context) {
        super(context, annotation, fm8.w);
        // These null checks run only after the superclass constructor has already received both
        // arguments.
        Intrinsics.checkNotNullParameter(annotation, "annotation");
        Intrinsics.checkNotNullParameter(context, "c");
        this.valueArguments = new LockBasedLazyValue((LockBasedStorageManager) context.getStorage(), new ReflectiveTaskDispatcher(this, 20));
    }

    @Override
    public final Map getAttributes() {
        return (Map) ec6.q0(this.valueArguments, properties[0]);
    }

}
