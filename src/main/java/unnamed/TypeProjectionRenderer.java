/*
 * Adapts a DescriptorRendererImpl into a one-argument function that turns a type or a type
 * argument into text; the value given at construction selects which.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl;
import kotlin.reflect.jvm.internal.impl.types.Variance;

public final class TypeProjectionRenderer extends Lambda implements Function1 {
    // 0 renders a type argument, anything else renders a plain type
    public final int variant;
    public final DescriptorRendererImpl renderer;

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        DescriptorRendererImpl typeStringRenderer = this.renderer;
        switch (i) {
            case 0:
                TypeProjection typeArgument = (TypeProjection) obj;
                Intrinsics.checkNotNullParameter(typeArgument, "it");
                // A star projection renders as "*" without looking at its type.
                if (typeArgument.isStarProjection()) {
                    return "*";
                }
                KotlinType type = typeArgument.getType();
                Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
                String strX = typeStringRenderer.renderType(type);
                // Invariant arguments render as the bare type; any other projection is prefixed by
                // the string form of its projection kind and a space.
                if (typeArgument.getProjectionKind() == Variance.INVARIANT) {
                    return strX;
                }
                return typeArgument.getProjectionKind() + " " + strX;
            default:
                // Casts to KotlinType and fails on null before rendering the whole type.
                KotlinType typeRef = (KotlinType) obj;
                Intrinsics.checkNotNull(typeRef);
                return typeStringRenderer.renderType(typeRef);
        }
    }

    public TypeProjectionRenderer(DescriptorRendererImpl typeStringRenderer, int i) {
        // Arity 1 tells the Lambda base class that this function takes one argument.
        super(1);
        this.variant = i;
        this.renderer = typeStringRenderer;
    }
}
