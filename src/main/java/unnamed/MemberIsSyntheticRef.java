/*
 * Kotlin function reference to Member.isSynthetic of arity one, so it can be passed as a
 * one-argument function. invoke casts to Member, rejects null with parameter name p0, and returns
 * the boxed result; name, owner and JVM signature "isSynthetic()Z" describe the target to Kotlin
 * reflection.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.reflect.KDeclarationContainer;
import java.lang.reflect.Member;
import kotlin.jvm.internal.Intrinsics;

public final class MemberIsSyntheticRef extends FunctionReference implements Function1 {
    public static final MemberIsSyntheticRef SYNTHETIC_CHECK = new MemberIsSyntheticRef(1);

    public MemberIsSyntheticRef(int i) {
        super(i);
    }

    @Override
    public final String getName() {
        return "isSynthetic";
    }

    @Override
    public final Object invoke(Object obj) {
        Member member = (Member) obj;
        Intrinsics.checkNotNullParameter(member, "p0");
        return member.isSynthetic();
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return ProviderLoader.provider.getOrCreateKotlinClass(Member.class);
    }

    @Override
    public final String getSignature() {
        return "isSynthetic()Z";
    }
}
