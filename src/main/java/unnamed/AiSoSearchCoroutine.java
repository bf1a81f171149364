/*
 * Runs as a Kotlin suspend-lambda body that shows the AI search provider's agreement dialog, using
 * the provider's fragment and page data. invoke gets a fresh instance from create, bound to the
 * same provider, and runs invokeSuspend once with Unit. Nothing in the body suspends, so the call
 * completes synchronously.
 */
package unnamed;

import com.hihonor.search.feature.resultpage.presentation.provider.general.AiSoProvider;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class AiSoSearchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AiSoProvider provider;

    public AiSoSearchCoroutine(AiSoProvider aiSoProvider, Continuation continuation) {
        super(2, continuation);
        this.provider = aiSoProvider;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AiSoSearchCoroutine(this.provider, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create carries over only the provider, so each invocation starts from a new state
        // object; the CoroutineScope argument is cast but not kept.
        AiSoSearchCoroutine coroutine = (AiSoSearchCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before any dialog work starts.
        ResultKt.throwOnFailure(obj);
        AiSoProvider provider = this.provider;
        // Passes null as the third argument, then two AiSoInvoker instances built on the same
        // provider with tags 0 and 1, and true as the final flag.
        provider.showAgreementDialog(provider.fragment, provider.pageData, null, new AiSoInvoker(provider, 0), new AiSoInvoker(provider, 1), true);
        return Unit.INSTANCE;
    }
}
