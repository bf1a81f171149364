/*
 * A coroutine body that pushes one network-availability value into NetworkStateManager's LiveData.
 * It logs and sets the value only when it differs from the current one. The coroutine never
 * suspends. LiveData.setValue must run on the main thread, so this body has to be dispatched
 * there.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.hihonor.search.base.listener.NetworkStateManager;
import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NetworkAvailabilityUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Boolean available;
    /**
     * The availability value is captured here; each coroutine start gets a new instance through
     * create.
     */
    public NetworkAvailabilityUpdater(Boolean bool, Continuation continuation) {
        super(2, continuation);
        this.available = bool;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation completion) {
        return new NetworkAvailabilityUpdater(this.available, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Binds a fresh copy to the given continuation and runs its body at once, with Unit
        // standing in for a successful resume.
        NetworkAvailabilityUpdater create = (NetworkAvailabilityUpdater) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure when the coroutine is resumed with an exception result.
        ResultKt.throwOnFailure(obj);
        MutableLiveData mutableLiveData = NetworkStateManager.INSTANCE.getNetworkLiveData();
        Boolean bool = this.available;
        // areEqual treats two nulls as equal, and unchanged values skip setValue so observers are
        // not notified again. For example, with current false and available true, it logs
        // "updateAvailable true" and sets true; with true and true, it does nothing.
        if (!Intrinsics.areEqual(mutableLiveData.getValue(), bool)) {
            LogUtils.INSTANCE.i("NetStateMgr", StringUtils3.concatBoolean("updateAvailable ", bool));
            mutableLiveData.setValue(bool);
        }
        return Unit.INSTANCE;
    }
}
