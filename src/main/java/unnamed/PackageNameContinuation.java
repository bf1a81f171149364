/*
 * A coroutine body that reads the package name from a hot-search app entry and passes it, with
 * status 2, to HotSearchController.updateOrderStatus. create copies the captured hotSearchInfo
 * into a fresh instance for each start. invoke builds one instance and runs its body at once. The
 * body never suspends, so every run completes in that single call.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Passes the package name of a hot search app to HotSearchController.
 */
public final class PackageNameContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final IHotSearchInfo hotSearchInfo;

    public PackageNameContinuation(IHotSearchInfo hotSearchInfo, Continuation continuation) {
        super(2, continuation);
        this.hotSearchInfo = hotSearchInfo;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PackageNameContinuation(hotSearchInfo, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // The first argument must be a CoroutineScope, or the cast throws. create then ignores it.
        return ((PackageNameContinuation) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any work is done.
        ResultKt.throwOnFailure($result);
        HotSearchController controller = HotSearchController.INSTANCE;
        // hotSearchInfo must be a HotSearchAppInfoClient, or this cast throws ClassCastException.
        String pName = ((HotSearchAppInfoClient) hotSearchInfo).getAppInfo().getPName();
        // A missing package name skips the update, and the result is still Unit.
        if (null == pName) return Unit.INSTANCE;
        HotSearchController.updateOrderStatus(2, pName);
        return Unit.INSTANCE;
    }
}
