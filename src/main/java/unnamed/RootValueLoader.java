/*
 * Coroutine body that returns a root value string. It takes DeviceUtil2.romVersionFlag and, only
 * when that is empty, asks AreaControl for the ROOT service of com.hihonor.hianalytics for the
 * current country code. Any Throwable along the way is logged and turned into an empty string, and
 * the body returns without suspending.
 */
package unnamed;

import com.hihonor.search.utils.LogUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class RootValueLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Tracker2 repository;

    public RootValueLoader(Tracker2 repositoryRootValueV3, Continuation continuation) {
        super(2, continuation);
        this.repository = repositoryRootValueV3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // invoke relies on this to run each call on a fresh instance that holds the same
        // repository.
        return new RootValueLoader(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RootValueLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure, before any work is done.
        ResultKt.throwOnFailure(obj);
        try {
            str = (String) DeviceUtil2.romVersionFlag.getValue();
            Tracker2 repositoryRootValueV3 = this.repository;
            if (str.length() == 0) {
                LambdaAdapter adapter = new LambdaAdapter(repositoryRootValueV3, 8);
                str = AreaControl.INSTANCE.queryService("com.hihonor.hianalytics", "ROOT", AreaControl.countryCode, adapter);
            }
        } catch (Throwable th) {
            LogUtils.INSTANCE.e(th);
            str = "";
        }
        return str;
    }
}
