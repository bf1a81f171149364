package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReference;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.KPropertyImpl;

// Setter function that writes the given value through to a mutable property.
public final class PropertyReferenceAdapter extends FunctionReference
        implements PropertySetterFunction {

    public final MutablePropertyImpl property;

    /**
     * Wraps a mutable property.
     */
    public PropertyReferenceAdapter(MutablePropertyImpl property) {
        this.property = property;
    }

    @Override
    public KPropertyImpl getPropertyType() {
        // Both accessors return the same wrapped property.
        return property;
    }

    @Override
    public KProperty getSetter() {
        return property;
    }

    /**
     * Sets the property value for the given receiver.
     */
    @Override
    public Object invoke(Object p, Object v) {
        // Writes through to the property; the call's result is always Unit.INSTANCE.
        property.set(p, v);
        return Unit.INSTANCE;
    }
}
