package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Getter that calls through the property's lazily created getter.
 */
public final class DelegatedPropertyGetter extends PropertyBase implements ViewProvider {
    public final ReflectedProperty property;

    public DelegatedPropertyGetter(ReflectedProperty property) {
        super();
        Intrinsics.checkNotNullParameter(property, "property");
        this.property = property;
    }

    @Override
    public final KPropertyType getDescriptor() {
        return this.property;
    }

    @Override
    public final Object invoke() {
        // The lazy value has to be a DelegatedPropertyGetter, otherwise the cast throws
        // ClassCastException.
        return ((DelegatedPropertyGetter) this.property.lazyGetter.getValue()).call();
    }

    @Override // unnamed.PropertyBase
    public final AppStateItem getConfig() {
        return this.property;
    }
}
