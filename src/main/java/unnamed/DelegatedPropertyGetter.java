/*
 * Property getter whose invoke resolves the property's lazily built getter and calls that one, not
 * itself. getDescriptor and getConfig both return the property given at construction, which must
 * not be null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.KPropertyImpl;

public final class DelegatedPropertyGetter extends KPropertyImpl.Getter implements ViewProvider {
    public final ReflectedProperty property;

    public DelegatedPropertyGetter(ReflectedProperty property) {
        super();
        Intrinsics.checkNotNullParameter(property, "property");
        this.property = property;
    }

    @Override
    public final KPropertyImpl getDescriptor() {
        return this.property;
    }

    @Override
    public final Object invoke() {
        return ((DelegatedPropertyGetter) this.property.lazyGetter.getValue()).call();
    }

    @Override // unnamed.PropertyBase
    public final AppStateItem getConfig() {
        return this.property;
    }
}
