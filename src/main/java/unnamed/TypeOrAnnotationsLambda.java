/*
 * Zero-argument function whose kind picks its result from the owner's module built-ins: kind 0
 * returns the built-in Any type, failing fast if it is null, and any other kind returns
 * annotations holding one deprecation annotation with a fixed unsupported-member message. A new
 * result is built on every call; nothing is cached here.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TypeOrAnnotationsLambda extends Lambda implements Function0 {
    public final int kind;
    public final BuiltInsHolder owner;

    public TypeOrAnnotationsLambda(BuiltInsHolder builtInsHolder, int i) {
        // super(0) declares the arity: invoke takes no arguments.
        super(0);
        this.kind = i;
        this.owner = builtInsHolder;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        BuiltInsHolder builtInsHolder = this.owner;
        switch (i) {
            case 0:
                AbstractTypeDescriptor anyType = builtInsHolder.module.getBuiltIns().getAnyType();
                Intrinsics.checkNotNullExpressionValue(anyType, "getAnyType(...)");
                return anyType;
            default:
                List list = CollectionsKt.listOf(DeprecationAnnotations.createDeprecatedAnnotation(builtInsHolder.module.getBuiltIns(), "This member is not fully supported by Kotlin compiler, so it may be absent or have different signature in next major version", null, 6));
                return list.isEmpty() ? Analytics.EMPTY : new AnnotationsList(list, 0);
        }
    }
}
