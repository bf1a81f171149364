/*
 * Property reference that takes one receiver; its getter object is created on first use and then
 * reused. get and invoke both forward the receiver to that getter's call, and getGetter and
 * getPropertyGetter return the same object.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl;

public class LazyPropertyImpl extends KPropertyCallable implements Property1 {
    /**
     * Created with PUBLICATION mode. Concurrent first calls may each run the initializer, but all
     * callers then see the one value stored first.
     */
    public final Lazy accessorLazy;

    public LazyPropertyImpl(KDeclarationContainerImpl owner, String name, String signature, Object boundReceiver) {
        super(owner, name, signature, boundReceiver);
        // Null arguments are rejected right after the base constructor runs.
        Intrinsics.checkNotNullParameter(owner, "container");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(signature, "signature");
        LazyThreadSafetyMode lazyThreadMode = LazyThreadSafetyMode.PUBLICATION;
        this.accessorLazy = KtUtils.lazy(lazyThreadMode, new PropertyInitializer(this, 0));
        KtUtils.lazy(lazyThreadMode, new PropertyInitializer(this, 1));
    }

    @Override
    public final Property1Getter getGetter() {
        // The lazy value is cast to Property1GetterImpl, so the initializer's result must be of
        // that type.
        return (Property1GetterImpl) this.accessorLazy.getValue();
    }

    @Override
    public final Object get(Object receiver) {
        return ((Property1GetterImpl) this.accessorLazy.getValue()).call(receiver);
    }

    @Override
    public final Object invoke(Object receiver) {
        return get(receiver);
    }

    /**
     * Descriptor-based form; sets up the same lazy getter as the name-and-signature constructor.
     */
    public LazyPropertyImpl(KDeclarationContainerImpl container, PropertyDescriptorModel descriptor) {
        super(container, descriptor);
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        LazyThreadSafetyMode lazyThreadMode = LazyThreadSafetyMode.PUBLICATION;
        this.accessorLazy = KtUtils.lazy(lazyThreadMode, new PropertyInitializer(this, 0));
        KtUtils.lazy(lazyThreadMode, new PropertyInitializer(this, 1));
    }

    @Override
    public final PropertyGetter getPropertyGetter() {
        return (Property1GetterImpl) this.accessorLazy.getValue();
    }
}
