/*
 * Getter adapter for a LazyCallerProperty. invoke forwards its two arguments to the accessor held
 * in the property's lazily computed value, and getPropertyType and getSetter both return that same
 * property.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.KPropertyImpl;

public final class LazyPropertyAccessor extends KPropertyImpl.Getter implements Function2 {
    public final LazyCallerProperty property;

    public LazyPropertyAccessor(LazyCallerProperty lazyCallerProperty) {
        // A null property fails here with an exception.
        Intrinsics.checkNotNullParameter(lazyCallerProperty, "property");
        this.property = lazyCallerProperty;
    }

    @Override
    public final KPropertyImpl getPropertyType() {
        return this.property;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LazyPropertyAccessor) this.property.lazyImpl.getValue()).call(obj, obj2);
    }

    @Override
    public final KProperty getSetter() {
        return this.property;
    }
}
