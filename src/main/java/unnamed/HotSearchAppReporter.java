/*
 * Coroutine body that reports a hot-search app entry for tracking. The keyword is split by
 * BaseDiffCallback.wordSplitter. For a game app, a log line is written first, tagged by whichever
 * view-holder type reportRepository is. Then one event per split value goes to HotSearchTracker2,
 * carrying the value, page source, position and full keyword. create and invoke follow the
 * SuspendLambda pattern: invoke builds a fresh copy bound to the given continuation and runs it at
 * once.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient;
import com.hihonor.search.utils.LogUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HotSearchAppReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HotSearchAppInfoClient appInfoClient;

    public final int position;
    public final String pageSource;
    public final String keyword;
    /** The reporting row: a HotSearchViewHolder3 or the aggregated page's HotSearchViewHolder. */
    public final Object reportRepository;

    public HotSearchAppReporter(String keyword, HotSearchAppInfoClient hotSearchAppInfoClient, Object hotSearchController, int position, String pageSource, Continuation continuation) {
        // Arity 2: the lambda takes the coroutine scope and the continuation.
        super(2, continuation);
        this.keyword = keyword;
        this.appInfoClient = hotSearchAppInfoClient;
        this.reportRepository = hotSearchController;
        this.position = position;
        this.pageSource = pageSource;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HotSearchAppReporter(this.keyword, this.appInfoClient, this.reportRepository, this.position, this.pageSource, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create copies every captured field, so each launch runs on its own instance with its own
        // continuation.
        return ((HotSearchAppReporter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure result, that exception is rethrown here.
        ResultKt.throwOnFailure(obj);
        String[] reportValues = BaseDiffCallback.wordSplitter.invoke(this.keyword);
        Unit unit = Unit.INSTANCE;

        // A null split result ends the coroutine without logging or tracking anything.
        if (reportValues == null) {
            return unit;
        }

        HotSearchAppInfoClient client = this.appInfoClient;
        // Apps that are not games are not reported at all.
        if (client.getAppInfo().isGame()) {
            LogUtils logUtils = LogUtils.INSTANCE;
            StringBuilder message = new StringBuilder();
            message.append("vendorAppAReport position is ");
            message.append(this.position);
            // Any reportRepository that is not a HotSearchViewHolder is cast to
            // HotSearchViewHolder3, so any other type throws ClassCastException.
            logUtils.i(this.reportRepository instanceof HotSearchViewHolder ? ((HotSearchViewHolder) this.reportRepository).getTAG() : ((HotSearchViewHolder3) this.reportRepository).getLogTag(), message.toString());
            int index = 0;
            int length = reportValues.length;

            while (index < length) {
                String value = reportValues[index];
                // The parameters go in this order: split value, page source, position as text,
                // whole keyword. For example, two split values at position 3 send two events, each
                // with "3" in slot 2 and the same keyword in slot 3.
                String[] params = new String[4];
                params[0] = value;
                String positionText = String.valueOf(this.position);
                params[1] = this.pageSource;
                params[2] = positionText;
                params[3] = this.keyword;
                HotSearchTracker2.INSTANCE.trackHotSearchAction(client, params);
                ++index;
            }
        }

        return unit;
    }
}
