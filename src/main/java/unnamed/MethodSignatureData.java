/*
 * Value holder for a method signature: return type, receiver type, value and type parameter lists,
 * a stable-parameter-names flag and an error list. equals, hashCode and toString cover all six
 * fields. The only constructor always leaves receiverType null and hasStableParameterNames false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MethodSignatureData {
    public final KotlinType receiverType;
    public final KotlinType returnType;
    public final List valueParameters;
    public final List typeParameters;
    public final boolean hasStableParameterNames;
    public final List errors;

    /**
     * Arguments come in a different order from the fields, with the return type last.
     */
    public MethodSignatureData(List valueParameters, ArrayList typeParameters, List errors, KotlinType returnType) {
        this.returnType = returnType;
        this.receiverType = null;
        this.valueParameters = valueParameters;
        this.typeParameters = typeParameters;
        this.hasStableParameterNames = false;
        this.errors = errors;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MethodSignatureData)) return false;
        MethodSignatureData that = (MethodSignatureData) other;
        // Intrinsics.areEqual is null-safe, and the lists compare element by element through
        // List.equals.
        if (!Intrinsics.areEqual(this.returnType, that.returnType)) return false;
        if (!Intrinsics.areEqual(this.receiverType, that.receiverType)) return false;
        if (!Intrinsics.areEqual(this.valueParameters, that.valueParameters)) return false;
        if (!Intrinsics.areEqual(this.typeParameters, that.typeParameters)) return false;
        if (this.hasStableParameterNames != that.hasStableParameterNames) return false;
        if (!Intrinsics.areEqual(this.errors, that.errors)) return false;
        return true;
    }

    public int hashCode() {
        // Combines the fields in the same order as equals, using the factor 31. Only receiverType
        // is null-guarded, so returnType and the three lists must be non-null here.
        int result = this.returnType.hashCode();
        result = 31 * result + (this.receiverType == null ? 0 : this.receiverType.hashCode());
        result = 31 * result + this.valueParameters.hashCode();
        result = 31 * result + this.typeParameters.hashCode();
        result = 31 * result + Boolean.hashCode(this.hasStableParameterNames);
        result = 31 * result + this.errors.hashCode();
        return result;
    }

    public String toString() {
        // Produces text such as MethodSignatureData(returnType=..., receiverType=null, ...), using
        // each field's own toString.
        return new StringBuilder().append("MethodSignatureData(returnType=").append(this.returnType).append(", receiverType=").append(this.receiverType).append(", valueParameters=").append(this.valueParameters).append(", typeParameters=").append(this.typeParameters).append(", hasStableParameterNames=").append(this.hasStableParameterNames).append(", errors=").append(this.errors).append(')').toString();
    }
}
