/*
 * Coroutine body that snapshots the shared list of top-app-card beans waiting for exposure and
 * executes each one. It skips beans recorded by this process unless forced, then logs how many it
 * saw and how long it took.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.domain.logic.SpTrackingBean;
import com.hihonor.search.feature.mainpage.domain.logic.TrackingBean;
import com.hihonor.search.utils.LogUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class TrackingController$runTrackingTask$2 extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only Boolean.TRUE forces this process's beans through; null and false both skip them.
     */
    public final /* synthetic */ Boolean $forceFlag;

    public TrackingController$runTrackingTask$2(Boolean bool, Continuation continuation) {
        super(2, continuation);
        this.$forceFlag = bool;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each invocation gets a fresh instance that carries the same captured flag.
        return new TrackingController$runTrackingTask$2($forceFlag, continuation);
    }

    /**
     * Runs the body immediately and returns Unit. The body contains no suspension point, so it
     * always completes in this call.
     */
    @Override
    public final Object invoke(Object obj, Object continuation) {
        TrackingController$runTrackingTask$2 task =
                (TrackingController$runTrackingTask$2) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine is resumed with one.
        ResultKt.throwOnFailure(obj);
        long currentTimeMillis = System.currentTimeMillis();
        ConcurrentHashMap trackingMap = TrackingController.appStatusCache;
        SpTrackingBean spTrackingBean = new SpTrackingBean();
        SpTrackingBean spTrackingBean2 = TrackingController.allWaitExposureTopAppCard;
        // The beans are copied while holding the shared bean's monitor, so executeWaitExposure
        // runs without holding it and beans added meanwhile wait for a later run.
        synchronized (spTrackingBean2) {
            spTrackingBean.getBeans().addAll(spTrackingBean2.getBeans());
        }
        List<TrackingBean> list = spTrackingBean.getBeans();
        int myPid = android.os.Process.myPid();
        if (!list.isEmpty()) {
            Boolean forceFlag = $forceFlag;
            for (TrackingBean trackingBean : list) {
                Integer num = trackingBean.getPid();
                // A bean with a null pid is always executed. With myPid 1234, a bean with pid 1234
                // is skipped unless forced, and one with pid 5678 is executed.
                if (num != null) {
                    if (num.intValue() == myPid && !Intrinsics.areEqual(forceFlag, Boolean.TRUE)) {
                        continue;
                    }
                }
                TrackingController.executeWaitExposure(trackingBean);
            }
        }
        // The logged size counts every bean in the snapshot, including those skipped because they
        // belong to this process.
        LogUtils.INSTANCE.i("TrackingController", "tryExecuteTopCardWaitExposure size: " + list.size() + ", " + (System.currentTimeMillis() - currentTimeMillis) + "ms");
        return Unit.INSTANCE;
    }
}
