/*
 * One-argument function over a KotlinTypeRefiner that checks the refiner is non-null, runs
 * ContractUtils.resolve on the stored CardInfoContract when that is non-null, and always returns
 * null.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TypeRefinerAction extends Lambda implements Function1 {
    public final CardInfoContract $receiver;

    public TypeRefinerAction(CardInfoContract cardInfoContract, ResolutionContext resolutionContext, TypeRefinerScope typeRefinerScope, AbstractTypeDescriptor abstractTypeDescriptor) {
        // Arity 1 matches the single parameter of invoke.
        super(1);
        this.$receiver = cardInfoContract;
    }

    @Override
    public final Object invoke(Object obj) {
        KotlinTypeRefiner kotlinTypeRefiner = (KotlinTypeRefiner) obj;
        // A null refiner throws here, before the receiver is touched.
        Intrinsics.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
        CardInfoContract cardInfoContract = this.$receiver;
        // Because the field's type is already CardInfoContract, this test fails only for null.
        if (!(cardInfoContract instanceof CardInfoContract)) {
            cardInfoContract = null;
        }
        if (cardInfoContract != null) {
            ContractUtils.resolve(cardInfoContract);
        }
        return null;
    }
}
