/*
 * Builds one click-tracking record and queues it for a background drain task. As a Kotlin suspend
 * lambda of arity two, create copies the captured fields into a new instance bound to a fresh
 * continuation and invoke runs that copy, while track runs the body directly. invokeSuspend never
 * suspends: it fills TrackingParams, appends a TrackingEvent to the shared pendingEvents queue,
 * starts the drain task on TrackingController's executor when no worker is flagged as running, and
 * returns Unit.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.domain.logic.TrackingAppInfo;
import com.hihonor.search.feature.mainpage.domain.logic.TrackingParams;
import com.hihonor.search.feature.mainpage.domain.logic.business.db.entity.ViewAttr;
import com.hihonor.search.utils.LogUtils;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TrackingReportAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TrackingAppInfo appInfo;
    public final String moduleName;
    public final Object attr;
    public final int categoryId;
    public final int actionId;
    public final int resultId;
    public final String sourceId;

    public TrackingReportAction(TrackingAppInfo info, String module, Object attr, int category, int action, int result, String source, Continuation continuation) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, continuation);
        this.appInfo = info;
        this.moduleName = module;
        this.attr = attr;
        this.categoryId = category; this.actionId = action; this.resultId = result; this.sourceId = source;
    }

    /** The form TopAppCardViewHolder.trackClick builds and runs directly with track(). */
    public TrackingReportAction(TrackingAppInfo info, String module, Object attr, int category, int action, int result, String source) {
        this(info, module, attr, category, action, result, source, null);
    }

    /** Builds the record and queues it now, on the caller's thread (TopAppCardViewHolder runs it on IO). */
    public final Object track() {
        return invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Each start gets a separate instance carrying the same captured arguments.
        return new TrackingReportAction(this.appInfo, this.moduleName, this.attr, this.categoryId, this.actionId, this.resultId, this.sourceId, continuation);
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // throw ClassCastException.
        return ((TrackingReportAction) create((CoroutineScope) a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object input) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failed Result; track passes Unit, which never fails.
        ResultKt.throwOnFailure(input);
        LogUtils logger = LogUtils.INSTANCE;
        String pkg = this.appInfo.getPName();
        // Only moduleName is passed; the other fields are left null (the constructor's defaults).
        TrackingParams params = new TrackingParams(null, null, null, null, null, null, null, null, null, null, null, null, null, this.moduleName, null, null);

        Object attr = this.attr;
        // Any other attr type, including null, leaves the view fields of params unset.
        if (attr instanceof ViewAttr) {
            params.fillFromViewAttr((ViewAttr) attr);
        }

        // Ext carries the category, action and result ids as position info, with the last argument
        // null.
        params.setExt(AppLog.buildPositionInfo(this.categoryId, this.actionId, this.resultId, null));
        long currentTime = System.currentTimeMillis();
        params.setTime(currentTime);
        params.setAppInfoClient(this.appInfo);
        params.setClickType(this.sourceId);

        ConcurrentHashMap appStatusCache = TrackingController.appStatusCache;
        String type = this.moduleName;
        // Throws if moduleName is null, before anything is queued.
        Intrinsics.checkNotNullParameter(type, "moduleName");
        // The event reads the clock again, so its timestamp can be a few milliseconds later than
        // the time stored in params.
        TrackingController.pendingEvents.add(new TrackingEvent(2, type, System.currentTimeMillis(), params));

        // Start the drain worker only if it isn't already running
        AtomicBoolean isWorking = TrackingController.workerRunning;
        // The check and set are one atomic step, so only one of two callers racing here starts the
        // drain task.
        if (isWorking.compareAndSet(false, true)) {
            // Only the caller that flipped the flag submits the task; when the flag is already
            // true, this call just enqueues.
            TrackingDispatcher dispatcher = TrackingController.drainTask;
            TrackingController.executor.execute(dispatcher);
        }
        return Unit.INSTANCE;
    }
}
