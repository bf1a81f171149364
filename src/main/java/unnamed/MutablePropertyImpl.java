/*
 * Mutable Kotlin reflection property with one receiver, built on KProperty1Impl, whose setter is
 * created lazily on first use. Both constructors check their arguments and set up the same lazy
 * delegate. put and getView both read that delegate, so one setter instance serves both.
 * PUBLICATION mode lets several threads race to build the setter, and the first value published is
 * the one kept.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;

import kotlin.LazyThreadSafetyMode;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl;
import kotlin.reflect.jvm.internal.KProperty1Impl;
import kotlin.reflect.jvm.internal.KMutableProperty1Impl;

public final class MutablePropertyImpl extends KProperty1Impl implements PairedStore {

    public final Lazy lazyDelegate;

    public MutablePropertyImpl(KDeclarationContainerImpl declarationContainer, PropertyDescriptor propertyDescriptor) {
        super(declarationContainer, propertyDescriptor);
        Intrinsics.checkNotNullParameter(declarationContainer, "container");
        Intrinsics.checkNotNullParameter(propertyDescriptor, "descriptor");
        // Whatever the ReflectiveTaskDispatcher produces must be a KMutableProperty1Impl.Setter,
        // because put and getView cast it on every read.
        this.lazyDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ReflectiveTaskDispatcher(this, 11));
    }

    public MutablePropertyImpl(KDeclarationContainerImpl declarationContainer, String str, String str2, Object obj) {
        super(declarationContainer, str, str2, obj);
        Intrinsics.checkNotNullParameter(declarationContainer, "container");
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(str2, "signature");
        this.lazyDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ReflectiveTaskDispatcher(this, 11));
    }

    /**
     * Writes value on receiver through the lazily built setter; the first call triggers the
     * setter's construction.
     */
    @Override
    public final void put(Object receiver, Object value) {
        ((KMutableProperty1Impl.Setter) this.lazyDelegate.getValue()).set(receiver, value);
    }

    /**
     * The view of this property is the setter itself, so getView shares the instance that put
     * uses.
     */
    @Override
    public final PropertyGetter getView() {
        return (KMutableProperty1Impl.Setter) this.lazyDelegate.getValue();
    }
}
