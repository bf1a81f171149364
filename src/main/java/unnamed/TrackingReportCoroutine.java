/*
 * Suspend lambda that builds and reports an ad exposure tracking event from captured app info,
 * query text, paging values, a flag, view attributes and a referer. invoke creates a fresh copy
 * bound to the given continuation and runs invokeSuspend once, which finishes without suspending.
 * invokeSuspend assembles a query string, copies touch geometry when a ViewAttr was captured, and
 * collects click URLs from the app's tracking URL. It then fills UrlParams on the event and hands
 * the event to AdTrackerHub.report.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.search.feature.mainpage.domain.logic.TrackingAppInfo;
import com.hihonor.search.feature.mainpage.domain.logic.TrackingURLSimple;
import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams;
import com.hihonor.search.feature.mainpage.domain.logic.business.db.entity.ViewAttr;
import com.hihonor.search.utils.LogUtils;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TrackingReportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TrackingAppInfo $this_createTrackingParams;
    public final String $queryText;
    public final int $pageNumber;
    public final int $pageSize;
    public final Boolean $enabled;
    public final Object $viewAttr;
    public final String $referer;

    public TrackingReportCoroutine(TrackingAppInfo trackingAppInfo, String queryText, int pageNumber,
            int pageSize, Boolean enabled, Object viewAttr, String referer, Continuation completion) {
        // Arity 2 matches Function2: a coroutine scope and a continuation.
        super(2, completion);

        $this_createTrackingParams = trackingAppInfo;

        $queryText = queryText;
        $pageNumber = pageNumber;
        $pageSize = pageSize;

        $enabled = enabled;
        $viewAttr = viewAttr;
        $referer = referer;
    }

    /**
     * Copies every captured value into a new instance, so each run gets its own state bound to the
     * given continuation.
     */
    @NonNull
    @Override
    public final Continuation create(@Nullable Object value, @NonNull Continuation cont) {
        return new TrackingReportCoroutine($this_createTrackingParams, $queryText, $pageNumber,
                $pageSize, $enabled, $viewAttr, $referer, cont);
    }

    /**
     * The scope argument must be a CoroutineScope and the second a Continuation, or the casts
     * throw; the result is always Unit.
     */
    @Nullable
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        TrackingReportCoroutine coroutine =
                (TrackingReportCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NonNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if obj carries a failure, so an exception resumed into this lambda propagates
        // instead of reporting.
        ResultKt.throwOnFailure(obj);
        LogUtils utils = LogUtils.INSTANCE;
        String packageName = $this_createTrackingParams.packageName;
        AdTracker adTracker = AdTrackerHub.INSTANCE;
        TrackEvent adExposureEvent = new AdExposureEvent($queryText, "8");
        String referer = $referer;
        adExposureEvent.trackingAppInfo = $this_createTrackingParams;
        // Combines page number, page size and the value the shared callback returns for the query
        // and flag into the event's query string.
        String buildQuery = AppLog.buildQuery(new Integer($pageNumber),
                new Integer($pageSize), (Integer) TrackingCallbacks.callback.invoke($queryText, $enabled), null);
        long currentTimeMillis = System.currentTimeMillis();
        TrackingURLSimple trackingURLSimple = $this_createTrackingParams.getTrackingURL();
        ViewAttr viewAttrCopy = null;
        // clicks stays null when the app info has no tracking URL.
        List clicks = trackingURLSimple != null ? trackingURLSimple.clicks : null;
        // viewAttrCopy stays null unless a ViewAttr was captured; otherwise a new ViewAttr with
        // the same six values goes into the event, so the event does not hold the caller's object.
        if ($viewAttr instanceof ViewAttr) {
            int width = ((ViewAttr) $viewAttr).width;
            int height = ((ViewAttr) $viewAttr).height;
            int downX = ((ViewAttr) $viewAttr).downX;
            int downY = ((ViewAttr) $viewAttr).downY;
            int upX = ((ViewAttr) $viewAttr).upX;
            int upY = ((ViewAttr) $viewAttr).upY;
            viewAttrCopy = new ViewAttr(width, height, downX, downY, upX, upY);
        }
        // The event receives the timestamp, query string, referer, copied view attributes and
        // click list; the other positions are left null or false.
        adExposureEvent.urlParams = new UrlParams(currentTimeMillis, null, null, null,
                null, null, null, null, buildQuery, referer, null, viewAttrCopy,
                clicks, null, false, null, null, null, null, null,
                null, null, null, 8381694, null);
        // Reporting happens in the same call, before Unit is returned.
        AdTrackerHub.report(adExposureEvent);
        return Unit.INSTANCE;
    }
}
