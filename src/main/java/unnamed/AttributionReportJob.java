/*
 * Coroutine body that splits a hot-search word with a shared splitter function and, when the
 * presenter's search info is a HotSearchWordClient, sends a click track for each resulting piece
 * with the position, the whole word and the hot-search tpId. create copies the three captured
 * values into a fresh instance bound to a new continuation, and invoke chains create with
 * invokeSuspend, so each launch runs on its own instance. The body has no suspension point, so it
 * finishes in one pass by returning Unit.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordClient;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo;
import com.hihonor.search.utils.LogUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class AttributionReportJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String word;
    public final HotSearchViewHolder3 presenter;
    public final int position;

    public AttributionReportJob(String word, HotSearchViewHolder3 presenter, int position, Continuation continuation) {
        super(2, continuation);
        this.word = word;
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        String word = this.word;
        HotSearchViewHolder3 presenter = this.presenter;
        int position = this.position;
        return new AttributionReportJob(word, presenter, position, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Casts the scope and continuation, builds a fresh instance through create and runs its
        // body with Unit as the resumed result.
        return ((AttributionReportJob) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resumed result that carries a failure is rethrown here, before any logging or
        // reporting.
        ResultKt.throwOnFailure(result);
        Function1<String, String[]> splitter = BaseDiffCallback.wordSplitter;
        String word = this.word;

        String[] parts = splitter.invoke(word);
        Unit unit = Unit.INSTANCE;
        // A null split result means there is nothing to report, so the job ends without even
        // logging the position.
        if (parts == null) {
            return unit;
        } else {
            LogUtils logUtils = LogUtils.INSTANCE;
            HotSearchViewHolder3 presenter = this.presenter;
            logUtils.i(presenter.getLogTag(), "honorGameAttributionReport position is " + this.position);
            IHotSearchInfo searchInfo = presenter.searchInfo;
            if (searchInfo != null) {
                // Search info of any other type ends the job after the log line; null search info
                // also skips reporting.
                if (!(searchInfo instanceof HotSearchWordClient)) {
                    return unit;
                }

                int arrayLength = parts.length;
                // One report per piece: a word split into three pieces sends three click tracks,
                // each with the same position, word and tpId.
                for (int i = 0; i < arrayLength; i++) {
                    String part = parts[i];
                    HotSearchWordClient client = (HotSearchWordClient) searchInfo;
                    String positionText = String.valueOf(position);
                    IHotSearch hotSearch = presenter.hotSearch;
                    String tpId = hotSearch != null ? hotSearch.getTpId() : null;
                    // A missing hot search or missing tpId is sent as an empty string, so the
                    // report array never holds null.
                    if (tpId == null) {
                        tpId = "";
                    }

                    WordExposureFactory.reportClickTrack(client, new String[]{part, positionText, word, tpId});
                }
            }

            return unit;
        }
    }
}
