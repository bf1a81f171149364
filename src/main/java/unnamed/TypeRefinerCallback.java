/*
 * Kotlin one-argument lambda that receives a KotlinTypeRefiner, rejects null with the Kotlin null
 * check, calls getDeclaration on the stored TypeDescriptor and returns null.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TypeRefinerCallback extends Lambda implements Function1 {
    public final TypeDescriptor descriptor;

    public TypeRefinerCallback(List list, MemberScope memberScopeInterface, TypeAttributes attributeMapBuilder, TypeDescriptor descriptor, boolean flag) {
        // Arity 1 matches the Function1 interface that invoke implements.
        super(1);
        this.descriptor = descriptor;
    }

    @Override
    public final Object invoke(Object obj) {
        KotlinTypeRefiner kotlinTypeRefiner = (KotlinTypeRefiner) obj;
        Intrinsics.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
        this.descriptor.getDeclaration();
        return null;
    }
}
