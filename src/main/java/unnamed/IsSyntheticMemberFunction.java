/*
 * Kotlin function reference to Member.isSynthetic, usable wherever a one-argument function is
 * expected. invoke takes a java.lang.reflect.Member and returns its isSynthetic flag boxed as a
 * Boolean. getOwner, getName and getSignature describe the referenced method for Kotlin
 * reflection.
 */
package unnamed;

import java.lang.reflect.Member;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.internal.FunctionReference;

public final class IsSyntheticMemberFunction extends FunctionReference implements Function1 {
  public static final IsSyntheticMemberFunction INSTANCE = new IsSyntheticMemberFunction(1);

  public IsSyntheticMemberFunction(int i) {
    super(i);
  }

  @Override
  public final KDeclarationContainer getOwner() {
    return ProviderLoader.provider.getOrCreateKotlinClass(Member.class);
  }

  @Override
  public final String getName() {
    return "isSynthetic";
  }

  @Override
  public final String getSignature() {
    return "isSynthetic()Z";
  }

  @Override
  public final Object invoke(Object member) {
    // A null argument throws here, and an argument that is not a Member fails the cast.
    Intrinsics.checkNotNullParameter(member, "p0");
    return ((Member)member).isSynthetic();
  }
}
