/*
 * Kotlin function reference that wraps a java.lang.reflect.Field in a ReflectJavaField by calling
 * that class's one-argument constructor. The name, owner and JVM signature overrides all describe
 * that constructor, so the reference reports itself as ReflectJavaField::<init>(Field).
 */
package unnamed;

import java.lang.reflect.Field;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaField;

public final class FieldConstructorReference extends FunctionReference implements Function1 {

    /**
     * Shared instance built with arity 1, matching the single Field argument invoke expects.
     */
    public static final FieldConstructorReference FIELD_CONSTRUCTOR = new FieldConstructorReference(1);

    public FieldConstructorReference(int arity) {
        super(arity);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return ProviderLoader.provider.getOrCreateKotlinClass(ReflectJavaField.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Ljava/lang/reflect/Field;)V";
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Field field2 = (Field) obj;
        // A non-Field argument already failed on the cast above; a null one fails here under the
        // Kotlin parameter name p0, before any wrapper is built.
        Intrinsics.checkNotNullParameter(field2, "p0");
        return new ReflectJavaField(field2);
    }
}
