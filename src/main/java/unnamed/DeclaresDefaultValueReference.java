/*
 * Lets code call declaresDefaultValue as a one-argument Kotlin function object: invoke casts its
 * argument, rejects null through the standard parameter check naming it p0, and boxes the boolean
 * result. getName, getSignature and getOwner supply the metadata Kotlin reflection uses to
 * describe the reference, with the owner class resolved through ProviderLoader.provider.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl;

/**
 * Function reference to declaresDefaultValue on ValueParameterDescriptor, taking one argument. A single
 * shared instance is used.
 */
public final class DeclaresDefaultValueReference extends FunctionReference implements Function1 {
    public static final DeclaresDefaultValueReference INSTANCE = new DeclaresDefaultValueReference(1);

    /**
     * The int is the arity handed to FunctionReference; the shared instance passes 1.
     */
    public DeclaresDefaultValueReference(int i10) {
        super(i10);
    }

    @Override
    public final String getName() {
        return "declaresDefaultValue";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return ProviderLoader.provider.getOrCreateKotlinClass(ValueParameterDescriptor.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor form: no declared parameters and a boolean (Z) return, since the
        // parameter object is the receiver.
        return "declaresDefaultValue()Z";
    }

    @Override
    public final Object invoke(Object obj) {
        ValueParameterDescriptor valueParameter = (ValueParameterDescriptor) obj;
        Intrinsics.checkNotNullParameter(valueParameter, "p0");
        // Casts to ValueParameterDescriptorImpl, so any other implementation fails with ClassCastException.
        return Boolean.valueOf(((ValueParameterDescriptorImpl) valueParameter).declaresDefaultValue());
    }
}
