/*
 * The shared INSTANCE lets callers pass the outer-class lookup wherever a plain one-argument
 * function is expected. The reflection overrides describe that function to Kotlin reflection.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReference;

/**
 * Callable reference to ClassId.getOuterClassId, with its name, owner and JVM signature.
 */
public final class OuterClassIdReference extends FunctionReference implements Function1 {
   public static final OuterClassIdReference INSTANCE = new OuterClassIdReference(1);

   /**
    * The value passed to super is the function's arity. INSTANCE uses 1, matching the single
    * ClassId argument.
    */
   public OuterClassIdReference(int i) {
      super(i);
   }

   @Override
   public final String getName() {
      return "getOuterClassId";
   }

   @Override
   public final Object invoke(Object obj) {
      ClassId config = (ClassId) obj;
      // A null argument fails at once with the parameter name p0.
      Intrinsics.checkNotNullParameter(config, "p0");
      return config.getOuterClassId();
   }

   @Override
   public final KDeclarationContainer getOwner() {
      // The owner is looked up through ProviderLoader.provider on every call rather than stored.
      return ProviderLoader.provider.getOrCreateKotlinClass(ClassId.class);
   }

   @Override
   public final String getSignature() {
      // The signature is a JVM method descriptor: no parameters, and a ClassId return type.
      return "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;";
   }
}
