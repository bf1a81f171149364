/*
 * A coroutine body that removes the captured Observer from NetworkStateManager. create builds a
 * fresh instance around the same observer for each start, and invoke runs the body straight away.
 * The body has no suspension points, so it finishes in one step.
 */
package unnamed;

import com.hihonor.search.base.listener.NetworkStateManager;

import androidx.lifecycle.Observer;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ObserverReleaseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Observer $observer;

    public ObserverReleaseCoroutine(Observer observer, Continuation continuation) {
        super(2, continuation);
        this.$observer = observer;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own instance, and the observer reference is shared with it.
        return new ObserverReleaseCoroutine(this.$observer, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ObserverReleaseCoroutine observerReleaseCoroutine = (ObserverReleaseCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so invokeSuspend finishes before invoke returns Unit.
        observerReleaseCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows the exception if this step was resumed with a failed result.
        ResultKt.throwOnFailure(obj);
        CrossNetworkManager.INSTANCE.getClass();
        NetworkStateManager.removeObserver(this.$observer);
        return Unit.INSTANCE;
    }
}
