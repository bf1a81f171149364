/*
 * A two-argument Kotlin function reference that forwards each call to
 * MemberDeserializer.loadProperty. getName, getOwner and getSignature supply the metadata Kotlin
 * uses to describe the reference.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReference;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;

/**
 * Function reference to {@code loadProperty}.
 */
public final class LoadPropertyReference extends FunctionReference implements Function2 {
    /**
     * Arity 2 counts the receiver plus the property argument.
     */
    public static final LoadPropertyReference INSTANCE = new LoadPropertyReference(2);

    public LoadPropertyReference(int arity) {
        super(arity);
    }

    @Override
    public final String getName() {
        return "loadProperty";
    }

    @Override
    public Object invoke(Object receiver, Object p1) {
        // Both arguments are checked for null before the call, and "p0" and "p1" name them in the
        // exception. Arguments of the wrong type fail the cast with ClassCastException.
        Intrinsics.checkNotNullParameter((MemberDeserializer) receiver, "p0");
        Intrinsics.checkNotNullParameter((PropertyProto) p1, "p1");
        return ((MemberDeserializer) receiver).loadProperty((PropertyProto) p1);
    }

    @Override
    public final Named2 getOwner() {
        return ProviderLoader.provider.forClass(MemberDeserializer.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor of the target method; it must match the real loadProperty signature.
        return "loadProperty(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Property;)Lorg/jetbrains/kotlin/descriptors/PropertyDescriptor;";
    }
}
