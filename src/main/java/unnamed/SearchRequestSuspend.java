/*
 * Coroutine body that builds, but does not collect, a flow for an AdCardIntent's keyword and a
 * ResultViewModel2. create copies the lambda with the request attached, invoke runs that copy
 * once, and invokeSuspend assembles the chain. The chain runs from an emitter on IoDispatcher,
 * through a catch stage and a conversion against the request and view model, to the main
 * dispatcher. Nothing suspends, so the flow itself is the lambda's result.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.FlowKt;

public final class SearchRequestSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; invokeSuspend casts it to AdCardIntent, so any other type throws there.
     */
    public Object request;
    public final ResultViewModel2 repository;

    public SearchRequestSuspend(ResultViewModel2 resultViewModel2, Continuation continuation) {
        super(2, continuation);
        this.repository = resultViewModel2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SearchRequestSuspend searchRequestSuspend = new SearchRequestSuspend(this.repository, continuation);
        searchRequestSuspend.request = obj;
        return searchRequestSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance, so concurrent runs never share a request.
        return ((SearchRequestSuspend) create((AdCardIntent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        AdCardIntent itemC = (AdCardIntent) this.request;
        ResultViewModel2 resultViewModel2 = this.repository;
        String keyWord = itemC.keyWord;
        // Screen type depends on the current window and device mode.
        int screenType = 5;
        // Split screen or desktop mode keep 5. Otherwise a full folding screen or pad portrait
        // gives 6, pad landscape gives 8, and anything else stays 5.
        if (!DeviceUtil2.splitScreenEnabled && !DeviceUtil2.isDesktopMode()) {
            if (DeviceUtil2.isFoldingScreenFull() || DeviceUtil2.isPadPortrait()) {
                screenType = 6;
            } else if (DeviceUtil2.isPadLandscape()) {
                screenType = 8;
            }
        }
        ResultPageController resultPageController = ResultPageController.INSTANCE;
        AdCardEmitter emitter = new AdCardEmitter(keyWord, screenType, null);
        WrappedFlow wrappedFlow = new WrappedFlow(emitter);
        SearchOptions options = new SearchOptions(null, 0);
        FlowCatchOperator caughtFlow = new FlowCatchOperator(wrappedFlow, options);
        CoroutineDispatcher defaultDispatcher = CommonConstants.defaultSpec;
        // flowOn affects only upstream stages, so the emitter and the first catch run on
        // IoDispatcher.
        kotlinx.coroutines.flow.Flow ioFlow = FlowKt.flowOn(caughtFlow, IoDispatcher.INSTANCE);
        ConvertedFlow convertedFlow = new ConvertedFlow(ioFlow, itemC, resultViewModel2, 2);
        FetchAdCardCoroutine fetchCoroutine = new FetchAdCardCoroutine(2, null);
        // The second flowOn puts the conversion and the SafeFlowCollector2 stage on the main
        // dispatcher; upstream stages keep IO.
        kotlinx.coroutines.flow.Flow mainFlow = FlowKt.flowOn(new SafeFlowCollector2(fetchCoroutine, convertedFlow), MainDispatcherHolder.dispatcher);
        SearchFlowHandler handler = new SearchFlowHandler(null, 2);
        // SearchFlowHandler wraps the whole chain as its outermost stage.
        return new FlowCatchOperator(mainFlow, handler);
    }
}
