/*
 * Coroutine body that flushes waiting tracking beans. It copies the shared waiting list under that
 * list's lock, reports every bean not tagged with the current process id, and logs how many beans
 * it saw and how long that took. invoke builds a fresh instance and runs the body straight
 * through, returning Unit.
 */
package unnamed;

import android.os.Process;

import com.hihonor.search.feature.mainpage.domain.logic.SpTrackingBean;
import com.hihonor.search.feature.mainpage.domain.logic.TrackingBean;
import com.hihonor.search.utils.LogUtils;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ExposureWaitContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public ExposureWaitContinuation(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call returns a new instance with arity 2; no state is carried over.
        return new ExposureWaitContinuation(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ExposureWaitContinuation exposureWaitContinuation = (ExposureWaitContinuation) create(
                (CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        exposureWaitContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        long currentTimeMillis = System.currentTimeMillis();
        ConcurrentHashMap concurrentHashMap = TrackingController.appStatusCache;
        SpTrackingBean spTrackingBean = new SpTrackingBean();
        SpTrackingBean waitExposure = TrackingController.allWaitExposure;
        // Copying under the lock keeps the shared bean list stable during the copy, while the
        // reporting below runs outside the lock.
        synchronized (waitExposure) {
            spTrackingBean.getBeans().addAll(waitExposure.getBeans());
        }
        List<TrackingBean> list = spTrackingBean.getBeans();
        int myPid = Process.myPid();
        if (!list.isEmpty()) {
            Iterator<TrackingBean> it = list.iterator();
            while (it.hasNext()) {
                TrackingBean trackingBean = it.next();
                Integer pid = trackingBean.getPid();
                // Beans with no pid, or with the pid of another process, are reported; beans from
                // this process are skipped. Example: three beans, one with this pid, give two
                // reports.
                if (pid == null || pid.intValue() != myPid) {
                    TrackingController.reportFromBean(trackingBean);
                }
            }
        }
        // The logged size counts all copied beans, including skipped ones, and the second number
        // is the elapsed time in milliseconds.
        LogUtils.INSTANCE.i("TrackingController",
                "tryExecuteWaitExposure size: " + list.size() + ", "
                        + (System.currentTimeMillis() - currentTimeMillis) + "");
        return Unit.INSTANCE;
    }
}
