/*
 * Implements java.lang.reflect.WildcardType for a wildcard with at most one upper and one lower
 * bound, where null means no bound. getUpperBounds and getLowerBounds turn the two fields into
 * arrays. equals and hashCode are built from those arrays, so an instance equals any WildcardType
 * that reports the same bounds. getTypeName and toString render the bounds through
 * ImageLoader3.typeToString.
 */
package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class BoundedWildcardType implements WildcardType, Type {
    /**
     * With both bounds null, the upper bounds are [Object.class], the lower bounds are empty and
     * the name is "?".
     */
    public static final BoundedWildcardType UNBOUNDED = new BoundedWildcardType(null, null);
    public final Type upperBound;
    public final Type lowerBound;

    public BoundedWildcardType(Type upperBound, Type lowerBound) {
        this.upperBound = upperBound;
        this.lowerBound = lowerBound;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof WildcardType) && Arrays.equals(getUpperBounds(), ((WildcardType) obj).getUpperBounds()) && Arrays.equals(getLowerBounds(), ((WildcardType) obj).getLowerBounds());
    }

    @Override // java.lang.reflect.WildcardType
    public final Type[] getLowerBounds() {
        Type type = this.lowerBound;
        return type == null ? new Type[0] : new Type[]{type};
    }

    @Override // java.lang.reflect.Type
    public final String getTypeName() {
        Type type = this.lowerBound;
        if (type != null) {
            return "? super " + ImageLoader3.typeToString(type);
        }
        Type type2 = this.upperBound;
        // A lower bound takes precedence over the upper one, and an Object upper bound prints like
        // no bound, so ? extends Object shows as "?".
        return (type2 == null || Intrinsics.areEqual(type2, Object.class)) ? "?" : "? extends " + ImageLoader3.typeToString(type2);
    }

    @Override // java.lang.reflect.WildcardType
    public final Type[] getUpperBounds() {
        Type type = this.upperBound;
        if (type == null) {
            type = Object.class;
        }
        return new Type[]{type};
    }

    @Override
    public final int hashCode() {
        return (Arrays.hashCode(getLowerBounds()) ^ Arrays.hashCode(getUpperBounds()));
    }

    @Override
    public final String toString() {
        return getTypeName();
    }
}
