/*
 * Runs as a coroutine body that removes the captured observer from NetworkStateManager. create
 * copies the observer into a fresh instance for each continuation. invoke builds that instance and
 * runs the body at once, returning Unit, and the body never suspends.
 */
package unnamed;

import com.hihonor.search.base.listener.NetworkStateManager;

import androidx.lifecycle.Observer;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RemoveObserverCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Observer observer;

    public RemoveObserverCoroutine(Observer observer, Continuation continuation) {
        super(2, continuation);
        this.observer = observer;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored, because the body needs only the captured observer.
        return new RemoveObserverCoroutine(this.observer, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        RemoveObserverCoroutine coroutine = (RemoveObserverCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if this body is resumed with a failed result, before the observer
        // is touched.
        ResultKt.throwOnFailure(result);
        // getClass() here only forces a null check on the CrossNetworkManager object.
        CrossNetworkManager.INSTANCE.getClass();
        NetworkStateManager.removeObserver(this.observer);
        return Unit.INSTANCE;
    }
}
