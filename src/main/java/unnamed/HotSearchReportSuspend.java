/*
 * Coroutine body that records tracking URLs for hot-search and history words. It passes the fixed
 * code "H00", the source label, the client's link type and both word lists to
 * HotSearchController.recordWordTrackingUrls. create() copies the captured values for each
 * continuation, and invoke() runs the new instance straight away. The body never suspends and
 * returns Unit after the one call.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordClient;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class HotSearchReportSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Source label forwarded unchanged as the second argument of recordWordTrackingUrls.
     */
    public final String $source;
    /**
     * Only its link type is read.
     */
    public final HotSearchWordsClient $client;
    /**
     * Hot words; the list is forwarded as is, without a copy.
     */
    public final List<HotSearchWordClient> $hotWords;
    /**
     * History words, forwarded after the hot words.
     */
    public final List<HotSearchWordClient> $hisWords;

    public HotSearchReportSuspend(String str, HotSearchWordsClient hotSearchWordsClient, List list, List list2, Continuation continuation) {
        super(2, continuation);
        this.$source = str;
        this.$client = hotSearchWordsClient;
        this.$hotWords = list;
        this.$hisWords = list2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HotSearchReportSuspend(this.$source, this.$client, this.$hotWords, this.$hisWords, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HotSearchReportSuspend) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in on resume, so nothing is recorded in that case.
        ResultKt.throwOnFailure(obj);
        HotSearchController controller = HotSearchController.INSTANCE;
        HotSearchTracker tracker = HotSearchTracker.INSTANCE;
        controller.recordWordTrackingUrls("H00", this.$source, this.$client.getLinkType(), this.$hotWords, this.$hisWords);
        return Unit.INSTANCE;
    }
}
