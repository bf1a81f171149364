/*
 * Lazy provider over a ReflectedType whose index picks what invoke computes: index 0 converts the
 * owner's Java type, read from its javaTypeSource, through ReflectTypes.fromJavaType, and any
 * other index calls the owner's resolve on its source.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import java.lang.reflect.Type;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class ReflectionTypeProvider extends Lambda implements Function0 {

    public final int index;
    public final ReflectedType owner;

    public ReflectionTypeProvider(ReflectedType owner, int index) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Type type;
        int i = this.index;
        ReflectedType currentOwner = this.owner;
        switch (i) {
            case 0:
                LazySoftValue lazySoftValue = currentOwner.javaTypeSource;
                if (lazySoftValue != null) {
                    type = (Type) lazySoftValue.invoke();
                } else type = null;
                // A missing source or a null Java type fails here with an exception instead of
                // passing null on.
                Intrinsics.checkNotNull(type);
                return ReflectTypes.fromJavaType(type);
            default:
                return currentOwner.resolve(currentOwner.source);
        }
    }
}
