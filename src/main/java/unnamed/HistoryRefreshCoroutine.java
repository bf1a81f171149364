/*
 * Suspend lambda taking a scope and a continuation that calls updateSelectionState on the activity
 * once and completes with Unit; it never suspends. create makes a fresh instance bound to the same
 * activity, and invoke builds one and runs its body directly.
 */
package unnamed;

import com.hihonor.search.feature.aiso.history.AiSoHistoryActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HistoryRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AiSoHistoryActivity activity;

    public HistoryRefreshCoroutine(AiSoHistoryActivity aiSoHistoryActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = aiSoHistoryActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HistoryRefreshCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope or the cast throws ClassCastException.
        HistoryRefreshCoroutine historyRefreshCoroutine = (HistoryRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body's return value is ignored here; returning Unit matches it, since the body
        // always returns Unit and never suspends.
        historyRefreshCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in is rethrown here, so updateSelectionState never runs after a
        // failure.
        ResultKt.throwOnFailure(obj);
        this.activity.updateSelectionState();
        return Unit.INSTANCE;
    }
}
