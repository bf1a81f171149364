/*
 * Coroutine body that retries queued tracking requests. It copies
 * TrackingController.allWaitRequest, then handles each bean in turn. For each one it removes the
 * bean from the shared list, saves the remaining list as JSON to preferences, logs the removal and
 * sends the request. It stops early, leaving the remaining beans queued, when
 * NetworkStateManager.checkPermission(false) returns false.
 */
package unnamed;

import com.hihonor.search.base.listener.NetworkStateManager;

import com.hihonor.search.feature.mainpage.domain.logic.SpTrackingBean;
import com.hihonor.search.feature.mainpage.domain.logic.TrackingBean;
import com.hihonor.search.utils.LogUtils;
import com.squareup.moshi.JsonAdapter;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class WaitRequestExecutor extends SuspendLambda implements Function2<Object, Object, Object> {
    public WaitRequestExecutor(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance with arity 2, matching Function2; the incoming argument is not
        // stored.
        return new WaitRequestExecutor(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each invocation runs a new instance from the start with Unit as its input.
        return ((WaitRequestExecutor) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        long currentTimeMillis = System.currentTimeMillis();
        ConcurrentHashMap requestMap = TrackingController.appStatusCache;
        SpTrackingBean spTrackingBean = new SpTrackingBean();
        SpTrackingBean allWaitRequest = TrackingController.allWaitRequest;
        // Work on a copy so the shared list is only locked briefly
        synchronized (allWaitRequest) {
            spTrackingBean.getBeans().addAll((Collection) allWaitRequest.getBeans());
        }
        List list = spTrackingBean.getBeans();
        for (TrackingBean bean : (List<TrackingBean>) list) {
            // The check runs before each bean, so a loss of permission midway stops the loop and
            // skips the summary log.
            if (!NetworkStateManager.checkPermission(false)) {
                return Unit.INSTANCE;
            }
            ConcurrentHashMap requestMap1 = TrackingController.appStatusCache;
            long removeTimeMillis = System.currentTimeMillis();
            SpTrackingBean waitRequest = TrackingController.allWaitRequest;
            synchronized (waitRequest) {
                // If remove fails, another run already took this bean, so it is skipped rather
                // than sent twice.
                if (waitRequest.getBeans().remove(bean)) {
                    JsonAdapter adapter = MoshiHolder.moshi.adapter(SpTrackingBean.class);
                    String json = adapter.toJson(waitRequest);
                    // A null serialization result is stored as an empty string.
                    if (json == null) {
                        json = "";
                    }
                    // Written inside the lock, so the saved list matches the shared list at the
                    // moment this bean was removed.
                    SpUtils.putString(AppContextHolder2.getAppContext(), "hot_search_save_file", "key_hot_search_app_wait_request", json);
                } else {
                    continue;
                }
            }
            TrackingController.logTracking("removeWaitRequest", bean, removeTimeMillis);
            // Sent only after the lock is released, so a slow request does not block other users
            // of the shared list.
            TrackingController.requestUrlSync(bean, System.currentTimeMillis());
        }
        StringBuilder sb = new StringBuilder("tryExecuteWaitRequest size: ");
        // Reports the snapshot size, not the number of requests actually sent.
        sb.append(list.size());
        sb.append(", ");
        sb.append(System.currentTimeMillis() - currentTimeMillis);
        sb.append("ms");
        LogUtils.INSTANCE.i("TrackingController", sb.toString());
        return Unit.INSTANCE;
    }
}
