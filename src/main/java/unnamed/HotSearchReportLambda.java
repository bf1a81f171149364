/*
 * Coroutine body that reports clicks on a hot-search entry. It splits the click-tracking string
 * with BaseDiffCallback.wordSplitter and logs the position. If the holder's hot-search info is a
 * HotSearchWordClient, it sends one click-track report per split piece. A null split result, null
 * info or any other info type ends the coroutine with Unit and sends no report. create copies the
 * three captured values into a new instance for each continuation, and invoke runs that new
 * instance.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordClient;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo;
import com.hihonor.search.utils.LogUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class HotSearchReportLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String hotSearchClickTracking;
    public final HotSearchViewHolder hotSearchHolder;
    public final int position;

    public HotSearchReportLambda(String str, HotSearchViewHolder hotSearchReporter, int i, Continuation continuation) {
        super(2, continuation);
        this.hotSearchClickTracking = str;
        this.hotSearchHolder = hotSearchReporter;
        this.position = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HotSearchReportLambda(this.hotSearchClickTracking, this.hotSearchHolder, this.position, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HotSearchReportLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A null result means nothing can be reported, so the method returns before logging.
        String[] strArr = BaseDiffCallback.wordSplitter.invoke(this.hotSearchClickTracking);
        if (strArr == null) {
            return Unit.INSTANCE;
        }
        LogUtils logUtils = LogUtils.INSTANCE;
        HotSearchViewHolder hotSearchReporter = this.hotSearchHolder;
        logUtils.i(hotSearchReporter.getTAG(), "honorGameAttributionReport position is " + this.position);
        IHotSearchInfo iHotSearchInfo = hotSearchReporter.getHotSearchInfo();
        if (iHotSearchInfo == null) {
            return Unit.INSTANCE;
        }
        // Only HotSearchWordClient info is reported; any other IHotSearchInfo type falls through
        // to the final return.
        if (iHotSearchInfo instanceof HotSearchWordClient) {
            int i = this.position;
            String str = this.hotSearchClickTracking;
            for (String str2 : strArr) {
                // Each report carries one split piece, the position as text and the full tracking
                // string. For example, a string that splits into two pieces yields two reports
                // that differ only in the first element.
                WordExposureFactory.reportClickTrack((HotSearchWordClient) iHotSearchInfo, new String[]{str2, String.valueOf(i), str});
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
