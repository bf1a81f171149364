/*
 * Coroutine body that reports one hot-search tracking event for a search word. It carries the app
 * and app-info clients it was built with. create copies those into a fresh instance for each run.
 * invoke creates that instance and runs invokeSuspend directly, returning Unit. invokeSuspend
 * never suspends: it builds the tracking data and hands it to TrackingController.trackEvent in one
 * pass.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppClient;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient;
import com.hihonor.search.feature.mainpage.domain.logic.TrackingAppInfo;
import com.hihonor.search.feature.mainpage.domain.logic.TrackingParams;

import java.util.concurrent.ConcurrentHashMap;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class HotSearchReportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String searchWord;
    public final HotSearchAppInfoClient appInfoClient;
    public final HotSearchAppClient appClient;

    public HotSearchReportCoroutine(HotSearchAppInfoClient hotSearchAppInfoClient, HotSearchAppClient hotSearchAppClient, String str, Continuation continuation) {
        super(2, continuation);
        this.appInfoClient = hotSearchAppInfoClient;
        this.appClient = hotSearchAppClient;
        this.searchWord = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        HotSearchAppClient hotSearchAppClient = this.appClient;
        String str = this.searchWord;
        return new HotSearchReportCoroutine(this.appInfoClient, hotSearchAppClient, str, continuation);
    }

    /**
     * The value from invokeSuspend is discarded and Unit is returned whatever it produced.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        HotSearchReportCoroutine coroutine = (HotSearchReportCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result before any event is built.
        ResultKt.throwOnFailure(obj);
        ConcurrentHashMap concurrentHashMap = TrackingController.appStatusCache;
        long currentTimeMillis = System.currentTimeMillis();
        HotSearchAppClient hotSearchAppClient = this.appClient;
        // The link type comes from the app client when it is present, and null otherwise.
        TrackingAppInfo appInfo = ViewFinder.createTrackingAppInfo(this.appInfoClient, null, hotSearchAppClient != null ? hotSearchAppClient.getLinkType() : null, 5);
        // The timestamp is taken when the body runs, not when the coroutine was created. The fixed
        // extra string, the "6" and "0" codes and the search word go into their positional slots,
        // and all other fields are null.
        TrackingParams trackingParams = new TrackingParams(null, null, new Long(currentTimeMillis), null, null, null, null, "{\\\"reason\\\":5}", "6", this.searchWord, "0", appInfo, null, null, null, null);
        TrackingController.trackEvent("1", "41", trackingParams);
        return Unit.INSTANCE;
    }
}
