/*
 * A Kotlin function reference to MemberDeserializer.loadProperty. Its invoke casts and null-checks
 * the receiver and the ProtoBufProperty argument, then calls loadProperty. getName, getOwner and
 * getSignature supply the reflection metadata describing that target.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;

public final class LoadPropertyReference2 extends FunctionReference implements Function2 {
    public static final LoadPropertyReference2 INSTANCE = new LoadPropertyReference2(2);

    @Override
    public final String getName() {
        return "loadProperty";
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MemberDeserializer taskOwner = (MemberDeserializer) obj;
        ProtoBufProperty protoBufProperty = (ProtoBufProperty) obj2;
        Intrinsics.checkNotNullParameter(taskOwner, "p0");
        Intrinsics.checkNotNullParameter(protoBufProperty, "p1");
        return taskOwner.loadProperty(protoBufProperty);
    }

    @Override
    public final Named2 getOwner() {
        // The owner class object is obtained from ProviderLoader.provider on every call rather
        // than cached here.
        return ProviderLoader.provider.getOrCreateKotlinClass(MemberDeserializer.class);
    }

    @Override
    public final String getSignature() {
        // A JVM method descriptor that takes one ProtoBuf$Property and returns a
        // PropertyDescriptor.
        return "loadProperty(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Property;)Lorg/jetbrains/kotlin/descriptors/PropertyDescriptor;";
    }

    public LoadPropertyReference2(int arity) {
        super(arity);
    }
}
