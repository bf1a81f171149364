package unnamed;

import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.app.ResultAppTagFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The step LoadStateAdapter launches in the app tab's view scope when the tab ends with no result,
 * the server's fallback config is 1 and the app recommendation switch is on: the fragment loads its
 * fallback recommendation under recommendTitle (ResultAppTagFragment.loadFallbackRecommend).
 */
public final class FallbackRecommendBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    private final ResultAppTagFragment fragment;

    public FallbackRecommendBlock(ResultAppTagFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FallbackRecommendBlock(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FallbackRecommendBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.fragment.loadFallbackRecommend();
        return Unit.INSTANCE;
    }
}
