/*
 * Abstract base for a type whose equality ignores object identity. Two instances are equal when
 * their nullability matches and their unwrapped forms pass StrictEqualityTypeChecker. The hash is
 * computed from elements, source hash and nullability, then cached in a field.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.types.AnnotationsTypeAttributeKt;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeKt;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;
import kotlin.reflect.jvm.internal.impl.types.checker.StrictEqualityTypeChecker;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class KotlinType implements Targetable, RepositoryBase {
    public int cachedHashCode;

    public abstract TypeDescriptor getSourceHash();
    public abstract List getElements();
    public abstract boolean isNullable();
    public abstract TypeAttributes getTypeArguments();
    public abstract UnwrappedType getAttributes();
    public abstract MemberScope getConstructorInfo();
    public abstract KotlinType withNullability(KotlinTypeRefiner kotlinTypeRefiner);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KotlinType)) {
            return false;
        }
        KotlinType kt = (KotlinType) obj;
        // The cheap nullability comparison runs before the strict structural check.
        if (isNullable() == kt.isNullable()) {
            UnwrappedType first = getAttributes();
            UnwrappedType second = kt.getAttributes();
            Intrinsics.checkNotNullParameter(first, "a");
            Intrinsics.checkNotNullParameter(second, "b");
            return StrictEqualityTypeChecker.INSTANCE.strictEqualTypes(first, second);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Zero means "not computed yet", so a hash that really is 0 is recomputed on every call.
        int hc = this.cachedHashCode;
        if (hc != 0) {
            return hc;
        }
        // Error types fall back to the identity hash. Other types combine as (elements +
        // source·31)·31 + nullable; for example, elements hash 5, source hash 2 and nullable give
        // (5 + 62)·31 + 1 = 2078.
        int i = KotlinTypeKt.isError(getAttributes()) ?
                super.hashCode() :
                (getElements().hashCode() + (getSourceHash().hashCode() * 31)) * 31 + (isNullable() ? 1 : 0);
        this.cachedHashCode = i;
        return i;
    }

    @Override
    public final Annotations getTarget() {
        // Annotations are derived from the TypeAttributes returned by getTypeArguments.
        return AnnotationsTypeAttributeKt.getAnnotations(getTypeArguments());
    }
}
