/*
 * Exposes a PropertyDefinition as a setter function of three arguments. Both getProperty and
 * getCallable return the wrapped definition.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class PropertyAccessor extends PropertyReferenceBase implements Function3 {
    public final PropertyDefinition property;

    public PropertyAccessor(PropertyDefinition propertyDefinition) {
        Intrinsics.checkNotNullParameter(propertyDefinition, "property");
        this.property = propertyDefinition;
    }

    @Override
    public final PropertyImplBase getProperty() {
        return this.property;
    }

    /**
     * Gets the accessor from the property's lazySetter, creating it on first use, then forwards
     * all three arguments to its set method and returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((PropertyAccessor) this.property.lazySetter.getValue()).set(obj, obj2, obj3);
        return Unit.INSTANCE;
    }

    @Override
    public final CallableImplBase getCallable() {
        return this.property;
    }
}
