/*
 * Checks, as a suspend lambda, a ContentCombineData against a captured query. If the data belongs
 * to the same request and reports success, it runs the handler's result intent and returns whether
 * the query's request number is at least the data's. Otherwise it returns FALSE. The body never
 * suspends, so invoke returns its Boolean directly.
 */
package unnamed;

import com.hihonor.search.feature.resultpage.data.entity.Query;
import com.hihonor.search.utils.LogUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class QueryFilterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Query query;
    public final IntentRequestHandler handler;
    /**
     * Carries the lambda argument from create to invokeSuspend.
     */
    public Object result;
    public final String source;

    public QueryFilterCoroutine(Query query, IntentRequestHandler intentRequestHandler, String str, Continuation continuation2) {
        super(2, continuation2);
        this.query = query;
        this.handler = intentRequestHandler;
        this.source = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        QueryFilterCoroutine coroutine1 = new QueryFilterCoroutine(this.query, this.handler, this.source, continuation2);
        // The first argument is stored as result, and invokeSuspend reads it back as an ContentCombineData.
        coroutine1.result = obj;
        return coroutine1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an ContentCombineData; any other type fails with ClassCastException.
        return ((QueryFilterCoroutine) create((ContentCombineData) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        ContentCombineData adResult = (ContentCombineData) this.result;
        LogUtils logUtils = LogUtils.INSTANCE;
        long l = this.query.reqNo;
        long j = ((Query) this.handler.getResultViewModel().query.state.getValue()).reqNo;
        long j2 = adResult.query.reqNo;
        // isSuccess is compared with Boolean.TRUE, so null counts the same as false and yields
        // FALSE.
        if (!this.handler.isSameRequest(this.query, adResult) || !Intrinsics.areEqual(adResult.isSuccess, Boolean.TRUE)) {
            return Boolean.FALSE;
        }
        // Runs only when both checks above pass.
        this.handler.executeResultIntent(this.query, true, this.source);
        // For example, query reqNo 5 with data reqNo 5 gives TRUE, and query reqNo 4 with data
        // reqNo 5 gives FALSE.
        return Boolean.valueOf(this.query.reqNo >= adResult.query.reqNo);
    }
}
