/*
 * Coroutine body that reports whether the search client held by the shared LocalTagStore instance
 * is ready. invoke builds a fresh instance through create and runs invokeSuspend, which returns
 * Boolean TRUE or FALSE from the client's delegate and never suspends.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AiEnabledCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public AiEnabledCheck(int argc, Continuation continuation) {
        super(argc, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The incoming value is ignored; only the completion continuation is kept, with the same
        // arity 2 that invoke relies on.
        return new AiEnabledCheck(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AiEnabledCheck) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value is a failure, before the store is touched.
        ResultKt.throwOnFailure(obj);
        LocalTagStore handle = LocalTagStore.instance;
        DelegatingSearchService service = LocalTagStore.instance.getSearchClient();
        if (service != null) {
            return Boolean.valueOf(service.delegate.isReady());
        }
        return Boolean.FALSE;
    }
}
