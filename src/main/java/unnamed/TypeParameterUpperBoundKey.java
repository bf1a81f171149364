/*
 * Immutable key built from a type parameter and a type attribute, both required to be non-null,
 * with value equality over the pair and a matching hash.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TypeParameterUpperBoundKey {
    public final TypeParameter typeParameter;
    public final AppInfoConverter typeAttr;

    public TypeParameterUpperBoundKey(TypeParameter typeParameter2, AppInfoConverter converter) {
        Intrinsics.checkNotNullParameter(typeParameter2, "typeParameter");
        Intrinsics.checkNotNullParameter(converter, "typeAttr");
        this.typeParameter = typeParameter2;
        this.typeAttr = converter;
    }

    @Override
    public final boolean equals(Object obj) {
        // There is no identity shortcut: a key equals itself through the field comparison, and any
        // other type, including null, is unequal.
        if (!(obj instanceof TypeParameterUpperBoundKey)) {
            return false;
        }
        TypeParameterUpperBoundKey dataToEraseUpperBound = (TypeParameterUpperBoundKey) obj;
        return Intrinsics.areEqual(dataToEraseUpperBound.typeParameter, this.typeParameter) && Intrinsics.areEqual(dataToEraseUpperBound.typeAttr, this.typeAttr);
    }

    @Override
    public final int hashCode() {
        // Example: a parameter hash of 2 and an attribute hash of 5 give 5 + 2*31 + 2 = 69.
        int hashCode = this.typeParameter.hashCode();
        return this.typeAttr.hashCode() + (hashCode * 31) + hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DataToEraseUpperBound(typeParameter=");
        sb.append(this.typeParameter);
        sb.append(", typeAttr=");
        sb.append(this.typeAttr);
        sb.append(")");
        return sb.toString();
    }
}
