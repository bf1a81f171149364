/*
 * A Kotlin suspend lambda that takes a ContentCombineData and returns a Boolean. create() copies
 * the captured query, view model and tag into a new instance and stores the argument in L$0, and
 * invokeSuspend then examines it. If the view model reports that the result matches the query and
 * the result's finished flag is TRUE, the query goes to handleResult and the method returns
 * whether the query's reqNo is at least the result's. Otherwise it returns false and does nothing
 * else.
 */
package unnamed;

import com.hihonor.search.feature.resultpage.data.entity.Query;
import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class QueryStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final Query $query;
    public final QueryViewModel viewModel;
    public final String $tag;

    public QueryStateCollector(Query query, QueryViewModel viewModel, String tag, Continuation continuation) {
        super(2, continuation);
        this.$query = query;
        this.viewModel = viewModel;
        this.$tag = tag;
    }

    @Override // unnamed.u33
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance through create before running it, so L$0 holds only
        // that call's argument.
        return ((QueryStateCollector) create((ContentCombineData) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String tag = this.$tag;
        QueryViewModel viewModel = this.viewModel;
        QueryStateCollector queryStateCollector = new QueryStateCollector(this.$query, viewModel, tag, continuation);
        // The ContentCombineData to examine is stashed here for invokeSuspend to read.
        queryStateCollector.L$0 = obj;
        return queryStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows if the resumed value carries a failure. Otherwise that value plays no
        // part, because the input comes from L$0.
        ResultKt.throwOnFailure(obj);
        ContentCombineData adResult = (ContentCombineData) this.L$0;
        LogUtils logUtils = LogUtils.INSTANCE;
        long reqNo = this.$query.reqNo;
        long reqNo2 = this.viewModel.getQueryState().currentQuery.state.getValue().reqNo;
        long resultReqNo = adResult.query.reqNo;
        // A null finished flag counts as not finished, because areEqual compares it with TRUE.
        if (!this.viewModel.matchesQuery(this.$query, adResult) || !Intrinsics.areEqual(adResult.finished, Boolean.TRUE)) {
            return Boolean.FALSE;
        }
        this.viewModel.handleResult(this.$query, true, this.$tag);
        long resultReqNo2 = adResult.query.reqNo;
        // For example, query reqNo 5 against result reqNo 5 gives true, and 4 against 5 gives
        // false. handleResult has already run in both cases.
        return Boolean.valueOf(this.$query.reqNo >= resultReqNo2);
    }
}
