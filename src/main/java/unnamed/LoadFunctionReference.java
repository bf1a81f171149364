/*
 * Kotlin function reference to MemberDeserializer.loadFunction, used as a two-argument function.
 * invoke takes the deserializer and a ProtoBuf.Function message and returns what loadFunction
 * produces. getName, getOwner and getSignature supply the reflection metadata, and a single shared
 * INSTANCE is built with arity 2.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;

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
        final MemberDeserializer owner = (MemberDeserializer) obj;
        final ProtoBuf.Function message = (ProtoBuf.Function) obj2;
        // Null arguments fail here, reported under the parameter names p0 and p1, before
        // loadFunction is ever reached.
        Intrinsics.checkNotNullParameter(owner, "p0");
        Intrinsics.checkNotNullParameter(message, "p1");
        return owner.loadFunction(message);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        // The owner is looked up through the provider on every call rather than being stored.
        return ProviderLoader.provider.getOrCreateKotlinClass(MemberDeserializer.class);
    }

    @Override
    public final String getSignature() {
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;";
    }
}
