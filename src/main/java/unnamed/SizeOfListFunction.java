/*
 * Singleton Kotlin lambda: invoke casts its argument to a metadata ProtoBuf.Type, rejects null
 * through checkNotNullParameter, and returns getArgumentList().size() boxed as an Integer.
 * INSTANCE is built with arity 1, matching Function1.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

/**
 * Maps a type to the number of its arguments.
 */
public final class SizeOfListFunction extends Lambda implements Function1 {
    public static final SizeOfListFunction INSTANCE = new SizeOfListFunction(1);

    @Override
    public final Object invoke(Object o) {
        ProtoBuf.Type it = (ProtoBuf.Type) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getArgumentList().size();
    }

    public SizeOfListFunction(int arity) {
        super(arity);
    }
}
