/*
 * Suspend lambda that takes an online fetch request and returns a flow. It builds the flow without
 * collecting it, so invokeSuspend returns without suspending. The request's keyword, request id
 * and query type feed a head loader and a search request, which are combined through a card
 * pipeline. That result is combined with a one-shot local data flow, moved to the IO dispatcher,
 * mapped with the request, wrapped with a load block on the main dispatcher and given a final
 * catch. create copies the receiver into a fresh instance, and invoke runs that instance.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.hihonor.search.feature.mainpage.data.local.model.RefreshLocalDataBean;
import com.hihonor.search.feature.mainpage.data.remote.model.ActivePageCfg;
import com.hihonor.search.feature.mainpage.data.remote.model.ResultPageCfg;
import com.hihonor.search.utils.LogUtils;

import java.util.ArrayList;
import java.util.Objects;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class SearchLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the fetch request; invokeSuspend reads it as FetchOnlineData.
     */
    public Object receiver;
    public final ResultViewModel2 viewModel;

    public SearchLoadCoroutine(ResultViewModel2 viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        SearchLoadCoroutine coroutine = new SearchLoadCoroutine(viewModel, continuation);
        coroutine.receiver = receiver;
        return coroutine;
    }

    @Override
    public final Object invoke(Object input, Object continuation) {
        // Each call builds a new instance, so the receiver it captures belongs to that call alone.
        return ((SearchLoadCoroutine) create((FetchOnlineData) input, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Builds the combined flow of online search results and locally refreshed data for one query.
    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before any work starts.
        ResultKt.throwOnFailure(result);

        FetchOnlineData receiver = (FetchOnlineData) this.receiver;
        ResultViewModel2 viewModel = this.viewModel;
        viewModel.getClass();

        ActivePageCfg.AppSuggest appSuggest = ActivePageConfigs.INSTANCE.getDefaultAppSuggest();
        // The result page style is stored on the view model and is also passed to the head loader.
        ResultPageCfg resultPageCfg = viewModel.pageConfig = ActivePageConfigs.INSTANCE.loadResultPageStyle();

        String keyWord = receiver.keyWord;
        LiveData pageState = viewModel.pageState;
        // Mode 1 when the page state is TRUE and the AI tab is off; in every other case, a null or
        // FALSE state included, mode 2.
        int refreshMode = Intrinsics.areEqual(pageState.getValue(), Boolean.TRUE) && !viewModel.aiTabEnabled ? 1 : 2;

        LogUtils utils = LogUtils.INSTANCE;
        Objects.toString(pageState.getValue());

        viewModel.eventDispatcher.getClass();
        // These checks fail at once, naming the parameter, before any flow is built.
        Intrinsics.checkNotNullParameter(keyWord, "queryWord");

        String requestId = receiver.bRequestId;
        Intrinsics.checkNotNullParameter(requestId, "bRequestId");

        String queryType = receiver.queryType;
        Intrinsics.checkNotNullParameter(queryType, "bQueryType");

        ResultPageController controller = ResultPageController.INSTANCE;

        SearchHeadLoader headLoader = new SearchHeadLoader(resultPageCfg, keyWord, requestId, refreshMode, queryType, null);
        WrappedFlow wrappedHead = new WrappedFlow(headLoader);
        PrefixedFlow prefixed = new PrefixedFlow(wrappedHead, keyWord);
        DefaultExceptionHandler handler = new DefaultExceptionHandler(null, 2);
        FlowCatchOperator catchHead = new FlowCatchOperator(prefixed, handler);

        String keyword = receiver.keyWord;
        Intrinsics.checkNotNullParameter(keyword, "keyword");

        WrappedFlow wrappedSearch = controller.createSearchRequest(keyword, requestId, queryType);
        ResultCardPipeline pipeline = new ResultCardPipeline(receiver, viewModel, null, 2);
        CombinedFlow combined = new CombinedFlow(wrappedSearch, catchHead, pipeline, 1);

        String requestKeyword = receiver.keyWord;
        // The starting bean holds empty lists, status None and the keyword; both the conversion
        // and the error lambda receive it.
        RefreshLocalDataBean bean = new RefreshLocalDataBean(new ArrayList(), new ArrayList(), com.hihonor.search.feature.mainpage.data.local.model.LoadStatus.None, requestKeyword, false);

        LocalDataEmitter emitter = new LocalDataEmitter(viewModel, requestKeyword, null);
        WrappedFlow wrappedEmitter = new WrappedFlow(emitter);
        // take(1) keeps only the first value from the local data emitter and then cancels it.
        kotlinx.coroutines.flow.Flow transforming = kotlinx.coroutines.flow.FlowKt.take(wrappedEmitter, 1);
        ConvertedFlow converted = new ConvertedFlow(transforming, bean, viewModel, 0);
        SearchResultSuspendLambda resultLambda = new SearchResultSuspendLambda(bean, viewModel, null, 5);
        FlowCatchOperator catchResult = new FlowCatchOperator(converted, resultLambda);
        SearchFlowHandler failureHandler = new SearchFlowHandler(null, 3);
        CombinedFlow combinedResult = new CombinedFlow(combined, catchResult, failureHandler, 0);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = CommonConstants.defaultSpec;
        // flowOn moves everything upstream of this point, both combines included, onto the IO
        // dispatcher.
        kotlinx.coroutines.flow.Flow dispatched = kotlinx.coroutines.flow.FlowKt.flowOn(combinedResult, IoDispatcher.INSTANCE);

        ConvertedFlow convertedReceiver = new ConvertedFlow(dispatched, receiver, viewModel, 1);
        ResultLoadBlock loadBlock = new ResultLoadBlock(receiver, viewModel, null);
        // This flowOn covers only the steps after the first flowOn, so the request mapping and the
        // load block run on the main dispatcher.
        kotlinx.coroutines.flow.Flow collected = kotlinx.coroutines.flow.FlowKt.flowOn(new SafeFlowCollector2(loadBlock, convertedReceiver), MainDispatcherHolder.mainDispatcher);

        SearchFlowHandler finalHandler = new SearchFlowHandler(null, 4);
        return new FlowCatchOperator(collected, finalHandler);
    }
}
