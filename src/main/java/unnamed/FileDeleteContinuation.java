/*
 * Suspend lambda that, when run in a coroutine scope, adds a NegFeedbackManager feedback record
 * for the two strings it captured. It finishes without suspending, and a null path skips the
 * record entirely.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FileDeleteContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String cacheDir;
    public final String path;

    public FileDeleteContinuation(String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.path = str;
        this.cacheDir = str2;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Gives each coroutine start its own instance carrying the same two strings, bound to the
        // new continuation.
        return new FileDeleteContinuation(this.path, this.cacheDir, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance and runs its body at once; Unit is returned whatever
        // invokeSuspend yields, since the body never suspends.
        FileDeleteContinuation fileDeleteContinuation = (FileDeleteContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        fileDeleteContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the lambda is resumed with a failed result, the failure is rethrown here before any
        // record is added.
        ResultKt.throwOnFailure(obj);
        String str = this.path;
        if (str != null) {
            NegFeedbackManager instance = NegFeedbackManager.INSTANCE;
            String cacheFile = this.cacheDir;
            // cacheDir goes in as the first argument and path as the second, so swapping the
            // fields changes which value the manager receives in each slot.
            instance.addFeedbackRecord(cacheFile, str);
        }
        return Unit.INSTANCE;
    }
}
