/*
 * One-argument Kotlin function: given a non-null KotlinTypeRefiner, it calls compute on the stored
 * TypeDescriptor and returns null. Of the constructor arguments only the descriptor is kept; the
 * list, the attributes and the flag are ignored.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import kotlin.jvm.functions.Function1;
import java.util.List;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

public final class RefinerCallbackLambda extends Lambda implements Function1 {
    public final TypeDescriptor callback;

    public RefinerCallbackLambda(List list, TypeAttributes attributeMapBuilder, TypeDescriptor typeDescriptor, boolean z) {
        super(1);
        this.callback = typeDescriptor;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((KotlinTypeRefiner) obj, "refiner");
        this.callback.compute();
        return null;
    }
}
