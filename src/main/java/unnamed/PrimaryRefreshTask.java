/*
 * A coroutine body that looks up the advertising id once and stores it in the manager's state.
 * invoke makes a fresh copy through create and runs invokeSuspend on it. The body has no
 * suspension point, so it runs to the end in that one call. The id and its limit-tracking flag are
 * written together to the manager's state.
 */
package unnamed;

import com.hihonor.ads.identifier.AdvertisingIdClient;
import com.hihonor.search.utils.LogUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * OdManager's primary refresh: reads the device's own advertising id (OAID) from the ads identifier
 * client; with no answer the last id stays. Ends by counting itself out of the running refreshes.
 */
public final class PrimaryRefreshTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The owner whose state receives the id and whose runningCount this task lowers. create hands
     * it to each copy.
     */
    public final OdManager manager;

    public PrimaryRefreshTask(OdManager manager, Continuation continuation) {
        // Arity 2 matches Function2: the CoroutineScope and the Continuation.
        super(2, continuation);
        this.manager = manager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PrimaryRefreshTask(this.manager, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PrimaryRefreshTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure handed in as the resume value before any lookup starts.
        ResultKt.throwOnFailure(obj);
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(AppContextHolder2.getAppContext());
            // A null info and a null id both take the else branch.
            if (info != null && info.getId() != null) {
                this.manager.getState().setOaidAndLimit(info.getId(), info.isLimitAdTrackingEnabled());
                // Only the desensitized form of the id reaches the log.
                LogUtils.INSTANCE.i("OdMgr", "o result " + LogUtils.INSTANCE.desensitizeOAID(info.getId()) + ", " + info.isLimitAdTrackingEnabled());
            } else {
                LogUtils.INSTANCE.w("OdMgr", "o failed, keep last one");
            }
        } catch (Throwable e) {
            // Any Throwable, Errors included, is logged without details and swallowed, so the
            // caller still gets Unit.
            LogUtils.INSTANCE.e("OdMgr", "requestOaid exception");
        } finally {
            // The finally block makes the decrement happen on the stored, no-answer and exception
            // paths alike. Without it, runningCount would stay one too high.
            this.manager.runningCount.decrementAndGet();
        }
        return Unit.INSTANCE;
    }
}
