/*
 * Coroutine body that subscribes an observer to NetworkStateManager.instance. The subscription is
 * bound to the lifecycle owner when one is given and uses observeForever otherwise. invoke builds
 * a fresh instance through create for the given continuation and runs it at once. The body does
 * not suspend; it logs one line and returns Unit.
 */
package unnamed;

import com.hihonor.search.base.listener.NetworkStateManager;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.hihonor.search.utils.LogUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ObserveNetworkAvailableContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
  public final LifecycleOwner owner;
  public final Observer observer;

  public ObserveNetworkAvailableContinuation(LifecycleOwner lifecycleOwner, Observer observer, Continuation continuation) {
    super(2, continuation);
    this.owner = lifecycleOwner;
    this.observer = observer;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new ObserveNetworkAvailableContinuation(this.owner, this.observer, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((ObserveNetworkAvailableContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows if the coroutine was resumed with a failure, before any subscription is made.
    ResultKt.throwOnFailure(obj);
    LogUtils.INSTANCE.i("NetStateMgr", "observeNetworkAvailable");
    Observer observer = this.observer;
    LifecycleOwner lifecycleOwner = this.owner;
    // observeForever is given no owner, so nothing in this code ties that subscription to a
    // lifecycle.
    if (lifecycleOwner != null) {
      NetworkStateManager.instance.observe(lifecycleOwner, observer);
    } else {
      NetworkStateManager.instance.observeForever(observer);
    }
    return Unit.INSTANCE;
  }
}
