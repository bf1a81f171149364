/*
 * Holds one value and makes equality, hashing and text form depend only on that value, read
 * through getValue; subclasses supply transform, which turns the value into a KotlinType for a
 * given module.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;

/**
 * A class for representing a wrapped value.
 */
public abstract class AbstractWrapper {

    public final Object value;

    public AbstractWrapper(Object obj) {
        this.value = obj;
    }

    public abstract KotlinType transform(ModuleDescriptor moduleContext);

    public Object getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        Object obj2;
        if (this == obj) {
            return true;
        }
        Object value = getValue();
        if (obj instanceof AbstractWrapper) {
            obj2 = ((AbstractWrapper) obj).getValue();
        } else {
            obj2 = null;
        }
        // Two wrappers of different subclasses compare equal when their values are equal, since
        // only the values are compared.
        return Intrinsics.areEqual(value, obj2);
    }

    @Override
    public final int hashCode() {
        Object value = getValue();
        if (value != null) {
            return value.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return String.valueOf(getValue());
    }
}
