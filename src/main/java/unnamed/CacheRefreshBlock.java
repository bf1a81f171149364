/*
 * Coroutine body that starts preloading for the first few suggestions of a captured list. create
 * gives each run its own instance bound to the same list, and invoke builds one and runs
 * invokeSuspend straight away. invokeSuspend finishes in one pass without suspending and returns
 * Unit.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import com.hihonor.search.feature.mainpage.data.local.model.SuggestData;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CacheRefreshBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<SuggestData> $suggestions;

    public CacheRefreshBlock(List<SuggestData> list, Continuation continuation) {
        super(2, continuation);
        this.$suggestions = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CacheRefreshBlock(this.$suggestions, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CacheRefreshBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it before any preload starts.
        ResultKt.throwOnFailure(obj);
        AppSuggestProvider appSuggestProvider = AppSuggestProvider.instance;
        List<SuggestData> list = this.$suggestions;
        Intrinsics.checkNotNullParameter(list, "listData");
        // The count depends on the expand state: state 1 takes getListLimit() items and any other
        // state takes getInitialCount(). take returns the whole list when the count is larger than
        // its size.
        for (SuggestData suggestData : CollectionsKt.take(list, 1 == AppSuggestProvider.getExpandState() ? AppSuggestProvider.getListLimit() : AppSuggestProvider.getInitialCount())) {
            String buildSchema = AppSearchHelper.buildSchema("pms", String.valueOf(suggestData.getSuggestText2()), true);
            // Each item gets a schema built from "pms" and its suggestText2, and that same schema
            // is passed to both the preload call and its task function.
            suggestData.startPreLoad(buildSchema, new AppTaskFunction(buildSchema, 19));
        }
        return Unit.INSTANCE;
    }
}
