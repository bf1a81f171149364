package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;

/**
 * Reflective function reference of arity two wrapping loadFunction; the shared instance is built
 * with arity 2 to match invoke.
 */
public final class LoadFunctionReference
    extends FunctionReference
    implements Function2 {
    public static final LoadFunctionReference INSTANCE = new LoadFunctionReference(2);

    @Override
    public final String getName() {
        return "loadFunction";
    }

    public LoadFunctionReference(final int n) {
        super(n);
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        // Casts before the null checks, so a wrong argument type fails with a cast error first,
        // and a null one then fails the parameter check.
        final TaskOwner owner = (TaskOwner) obj;
        final RecordMessage message = (RecordMessage) obj2;
        Intrinsics.checkNotNullParameter(owner, "p0");
        Intrinsics.checkNotNullParameter(message, "p1");
        return owner.loadFunction(message);
    }

    @Override
    public final Named2 getOwner() {
        return ProviderLoader.provider.getOrCreateKotlinClass(TaskOwner.class);
    }

    @Override
    public final String getSignature() {
        // The JVM descriptor must match the referenced member, since reflection compares by name
        // and signature.
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;";
    }
}
