/*
 * Value pairing an element ClassId with an array nesting depth; equality and hash use both fields,
 * and toString renders the depth as nested kotlin/Array wrappers.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

import kotlin.jvm.internal.Intrinsics;

public final class ArrayType2 {
    public final ClassId elementType;
    public final int dimensions;

    public ArrayType2(ClassId fqName, int i) {
        this.elementType = fqName;
        this.dimensions = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArrayType2)) {
            return false;
        }
        ArrayType2 arrayType2 = (ArrayType2) obj;
        ClassId controllerConfig = arrayType2.elementType;
        return Intrinsics.areEqual(this.elementType, controllerConfig) && this.dimensions == arrayType2.dimensions;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.elementType.hashCode();
        // Combines the two fields equals compares, as elementHash * 31 +
        // Integer.hashCode(dimensions), so equal values always share a hash.
        return Integer.hashCode(this.dimensions) + (hashCode * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        // Writes one opening wrapper per dimension, then the element, then as many closers:
        // dimensions 2 with element E gives kotlin/Array<kotlin/Array<E>>, and dimensions 0 gives
        // just E.
        for (int i2 = 0; i2 < this.dimensions; i2++) {
            sb.append("kotlin/Array<");
        }
        sb.append(this.elementType);
        while (i < this.dimensions) {
            sb.append(">");
            i++;
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }
}
