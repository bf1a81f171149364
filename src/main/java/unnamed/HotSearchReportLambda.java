package unnamed;

import kotlin.jvm.functions.Function2;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordClient;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo;
import com.hihonor.search.utils.LogUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

/**
 * Reports a click on a hot search entry, once per tracking piece, tagged with the entry's
 * position.
 */
public final class HotSearchReportLambda extends SuspendBlock implements Function2 {
    public final String hotSearchClickTracking;
    public final HotSearchViewHolder hotSearchHolder;
    public final int position;

    public HotSearchReportLambda(String str, HotSearchViewHolder hotSearchReporter, int i, ContinuationRef continuation) {
        super(2, continuation);
        this.hotSearchClickTracking = str;
        this.hotSearchHolder = hotSearchReporter;
        this.position = i;
    }

    @Override
    public final ContinuationRef create(Object obj, ContinuationRef continuation) {
        return new HotSearchReportLambda(this.hotSearchClickTracking, this.hotSearchHolder, this.position, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HotSearchReportLambda) create((CoroutineScopeRef) obj, (ContinuationRef) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwIfFailure(obj);
        // When the tracking string cannot be split, the method returns before logging or
        // reporting.
        String[] strArr = (String[]) BaseDiffCallback.urlSplitter.invoke(this.hotSearchClickTracking);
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
        // Only HotSearchWordClient entries are reported. Other info types return without
        // reporting.
        if (iHotSearchInfo instanceof HotSearchWordClient) {
            int i = this.position;
            String str = this.hotSearchClickTracking;
            for (String str2 : strArr) {
                // Each call passes one piece, the position as text, and the full unsplit tracking
                // string. For example, three pieces lead to three calls.
                WordExposureFactory.reportClickTrack((HotSearchWordClient) iHotSearchInfo, new String[]{str2, String.valueOf(i), str});
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
